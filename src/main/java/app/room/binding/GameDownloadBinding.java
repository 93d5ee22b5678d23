/*
 * Holds typed references to six child views of the game download layout, including an SVGA view, a
 * text view and a CircleProgressBar. inflate adds the layout's views straight into the given
 * parent and then binds the parent itself, so rootView is the caller's parent, not a new view.
 * bind can also be called on any view that already holds these children. It checks the six ids in
 * order and throws on the first one that is absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.progress.CircleProgressBar;
import com.lanlatix.weparty.room.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class GameDownloadBinding implements ViewBinding {
  /**
   * Typed as plain View, and bind does no cast, so any view type can serve as the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AppCompatImageView downloadFinish;

  @NonNull
  public final WenextSvgaView svgaDownload;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final View downloadBg;

  @NonNull
  public final CircleProgressBar progress;

  private GameDownloadBinding(@NonNull View rootView, @NonNull View background,
      @NonNull AppCompatImageView downloadFinish, @NonNull WenextSvgaView svgaDownload,
      @NonNull AppCompatTextView tvDownload, @NonNull View downloadBg,
      @NonNull CircleProgressBar progress) {
    this.rootView = rootView;
    this.background = background;
    this.downloadFinish = downloadFinish;
    this.svgaDownload = svgaDownload;
    this.tvDownload = tvDownload;
    this.downloadBg = downloadBg;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the inflated views are attached to it and it becomes the root; a
    // null parent fails here with the message parent instead of later during inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the layout's content to parent; the view it returns is
    // ignored and parent is bound instead.
    inflater.inflate(R.layout.layout_game_download, parent);
    return GameDownloadBinding.bind(parent);
  }

  @NonNull
  public static GameDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing child breaks out with id naming it. For example, if only v_progress is absent, the
    // first five lookups succeed and the message names v_progress.
    missingId: {
      id = R.id.iv_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_download_finish;
      AppCompatImageView downloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (downloadFinish == null) {
        break missingId;
      }

      id = R.id.svga_download;
      WenextSvgaView svgaDownload = ViewBindings.findChildViewById(rootView, id);
      if (svgaDownload == null) {
        break missingId;
      }

      id = R.id.tv_download;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.v_download_bg;
      View downloadBg = ViewBindings.findChildViewById(rootView, id);
      if (downloadBg == null) {
        break missingId;
      }

      id = R.id.v_progress;
      CircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new GameDownloadBinding(rootView, background, downloadFinish, svgaDownload,
          tvDownload, downloadBg, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
