/*
 * Binds a theme view tree that the caller has already inflated, exposing a close icon, a network
 * image, an SVGA animation view, a loading indicator and a video view. bind looks up each of these
 * by id under the root, in that order, and builds the binding once all five are found. The caller
 * must inflate the layout first, because no inflate factory exists here.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.effect.video.WPVideoView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.opensource.svgaplayer.WenextSvgaView;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class ThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final NetworkImageView themeImage;

  @NonNull
  public final WenextSvgaView themeSvga;

  @NonNull
  public final QMUILoadingView loadingView;

  @NonNull
  public final WPVideoView themeVideo;

  private ThemeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView closeIcon,
      @NonNull NetworkImageView themeImage, @NonNull WenextSvgaView themeSvga,
      @NonNull QMUILoadingView loadingView, @NonNull WPVideoView themeVideo) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.themeImage = themeImage;
    this.themeSvga = themeSvga;
    this.loadingView = loadingView;
    this.themeVideo = themeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    // The first null breaks out of the block, so later ids are never searched. For example, if
    // svga_theme is absent, the loading and video lookups are skipped and id remains
    // R.id.svga_theme.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_theme;
      NetworkImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      id = R.id.svga_theme;
      WenextSvgaView themeSvga = ViewBindings.findChildViewById(rootView, id);
      if (themeSvga == null) {
        break missingId;
      }

      id = R.id.v_loading;
      QMUILoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.video_theme;
      WPVideoView themeVideo = ViewBindings.findChildViewById(rootView, id);
      if (themeVideo == null) {
        break missingId;
      }

      // All five children are required, and the root itself must be a ConstraintLayout for the
      // cast to succeed.
      return new ThemeBinding((ConstraintLayout) rootView, closeIcon, themeImage, themeSvga,
          loadingView, themeVideo);
    }
    // getResourceName turns the stored int id into its full resource name for the message, and
    // throws Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
