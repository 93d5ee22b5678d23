/*
 * Gives typed access to the eleven required child views of a loading layout whose root is a
 * RoundConstraintLayout: a header barrier, four image views, three SVGA views, two text views and
 * a progress container. bind looks the children up by id in one fixed order and throws a
 * NullPointerException naming the first id it cannot find, while a view of an unexpected type
 * fails its cast. WebViewBinding.bind calls this on its game_loading child, so a failure here also
 * ends that outer bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.webview.R;
import com.opensource.svgaplayer.WenextSvgaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final Barrier headerBarrier;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final NetworkImageView gameImage;

  @NonNull
  public final WenextSvgaView lightSvga;

  @NonNull
  public final WenextSvgaView lightOuterSvga;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final AppCompatImageView progressBackground;

  @NonNull
  public final AppCompatImageView progressContent;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final WenextSvgaView svgaLoading;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private LoadingViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Barrier headerBarrier, @NonNull AppCompatImageView backgroundImage,
      @NonNull NetworkImageView gameImage, @NonNull WenextSvgaView lightSvga,
      @NonNull WenextSvgaView lightOuterSvga, @NonNull AppCompatTextView loadingText,
      @NonNull ConstraintLayout progressLayout, @NonNull AppCompatImageView progressBackground,
      @NonNull AppCompatImageView progressContent, @NonNull AppCompatTextView progressText,
      @NonNull WenextSvgaView svgaLoading) {
    this.rootView = rootView;
    this.headerBarrier = headerBarrier;
    this.backgroundImage = backgroundImage;
    this.gameImage = gameImage;
    this.lightSvga = lightSvga;
    this.lightOuterSvga = lightOuterSvga;
    this.loadingText = loadingText;
    this.progressLayout = progressLayout;
    this.progressBackground = progressBackground;
    this.progressContent = progressContent;
    this.progressText = progressText;
    this.svgaLoading = svgaLoading;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the message after a break names the view that
    // failed.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw instead of
    // returning.
    missingId: {
      // The order of lookups decides which id is reported when several are absent: with bg_iv and
      // svga_loading both missing, bg_iv is named, since it is checked first.
      id = R.id.barrier_loading_header;
      Barrier headerBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (headerBarrier == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      AppCompatImageView backgroundImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.game_iv;
      // A NetworkImageView, unlike the plain image views around it, so the cast fails if the
      // layout uses another image view type under this id.
      NetworkImageView gameImage = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.loading_light;
      WenextSvgaView lightSvga = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (lightSvga == null) {
        break missingId;
      }

      id = R.id.loading_light_outer;
      WenextSvgaView lightOuterSvga = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (lightOuterSvga == null) {
        break missingId;
      }

      id = R.id.loading_tv;
      AppCompatTextView loadingText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progress_bar_cl;
      ConstraintLayout progressLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_bg_iv;
      AppCompatImageView progressBackground =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progress_content_iv;
      AppCompatImageView progressContent =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      AppCompatTextView progressText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // svga_loading is checked last, so it is reported only when the other ten were all found.
      id = R.id.svga_loading;
      WenextSvgaView svgaLoading = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svgaLoading == null) {
        break missingId;
      }

      // The root is cast here, after the children, so a root that is not a RoundConstraintLayout
      // passes every lookup and only then throws ClassCastException.
      return new LoadingViewBinding((RoundConstraintLayout) rootView, headerBarrier,
          backgroundImage, gameImage, lightSvga, lightOuterSvga, loadingText, progressLayout,
          progressBackground, progressContent, progressText, svgaLoading);
    }
    // getResourceName gives the full resource name of the failing id, which is appended to a fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
