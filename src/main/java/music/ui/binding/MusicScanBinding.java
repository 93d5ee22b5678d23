/*
 * Binds a scan screen: an empty-state view, a RecyclerView for results, and a scan button made of
 * a ConstraintLayout with an icon and a label. Only bind is offered, so the caller supplies an
 * inflated root. bind checks five child IDs in a fixed order and either returns a fully populated
 * binding or throws naming the first one absent.
 */
package music.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.music.R;

public final class MusicScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyErrorView emptyView;

  @NonNull
  public final RecyclerView musicList;

  /**
   * A ConstraintLayout serves as the button rather than a Button widget; scanIcon and scanText are
   * found by their own IDs from the root, not through this view.
   */
  @NonNull
  public final ConstraintLayout scanButton;

  @NonNull
  public final AppCompatImageView scanIcon;

  @NonNull
  public final AppCompatTextView scanText;

  private MusicScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyErrorView emptyView, @NonNull RecyclerView musicList,
      @NonNull ConstraintLayout scanButton, @NonNull AppCompatImageView scanIcon,
      @NonNull AppCompatTextView scanText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.musicList = musicList;
    this.scanButton = scanButton;
    this.scanIcon = scanIcon;
    this.scanText = scanText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicScanBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      CommonEmptyErrorView emptyView = (CommonEmptyErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.music_list;
      RecyclerView musicList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      ConstraintLayout scanButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      AppCompatImageView scanIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.scan_text;
      AppCompatTextView scanText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here after
      // all lookups pass.
      return new MusicScanBinding((ConstraintLayout) rootView, emptyView, musicList, scanButton,
          scanIcon, scanText);
    }
    // id holds the lookup that failed. For example, it is scan_btn if empty_view and music_list
    // were found but scan_btn was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
