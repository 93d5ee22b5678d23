/*
 * Binds the FrameLayout root of dialog_preview_theme to five views: a network image, an SVGA
 * player view, a VideoView, a loading bar and a close icon. bind looks them up in that order and
 * requires all five. The first absent one aborts the search, and its id name goes into the thrown
 * exception. Callers inflate the layout themselves, as no inflate is offered.
 */
package com.lanlatix.weparty.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.opensource.svgaplayer.WenextSvgaView;

/** Binds the views of dialog_preview_theme (written in ViewBinding's generated shape). */
public final class DialogPreviewThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetworkImageView ivTheme;

  @NonNull
  public final WenextSvgaView svgaTheme;

  @NonNull
  public final VideoView themeVideo;

  @NonNull
  public final ProgressBar vLoading;

  @NonNull
  public final ImageView closeIcon;

  private DialogPreviewThemeBinding(@NonNull FrameLayout rootView, @NonNull NetworkImageView ivTheme, @NonNull WenextSvgaView svgaTheme, @NonNull VideoView themeVideo, @NonNull ProgressBar vLoading, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.ivTheme = ivTheme;
    this.svgaTheme = svgaTheme;
    this.themeVideo = themeVideo;
    this.vLoading = vLoading;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewThemeBinding bind(@NonNull View rootView) {
    int id;
    // Suppose iv_theme and svga_theme are found but theme_video is missing. The break then leaves
    // id at R.id.theme_video, so the message names theme_video even if v_loading and close_icon
    // are also missing.
    missingId: {
      id = R.id.iv_theme;
      NetworkImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) break missingId;
      id = R.id.svga_theme;
      WenextSvgaView svgaTheme = ViewBindings.findChildViewById(rootView, id);
      if (svgaTheme == null) break missingId;
      id = R.id.theme_video;
      VideoView themeVideo = ViewBindings.findChildViewById(rootView, id);
      if (themeVideo == null) break missingId;
      id = R.id.v_loading;
      ProgressBar vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) break missingId;
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) break missingId;
      // Every view was found by this point. The cast requires the root to be a FrameLayout.
      return new DialogPreviewThemeBinding((FrameLayout) rootView, ivTheme, svgaTheme, themeVideo, vLoading, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
