/*
 * Binds the root of dialog_preview_frame, kept as a plain View, to its animation view, loading bar
 * and close icon. bind looks up all three before checking any. If one or more is absent, it throws
 * a single message that names the layout, not which view was missing. Callers inflate the layout
 * themselves.
 */
package com.lanlatix.weparty.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.effect.WeAnimView;

/**
 * The views of dialog_preview_frame: the frame's animation, its loading spinner and the close
 * icon.
 */
public final class DialogPreviewFrameBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WeAnimView animView;

  @NonNull
  public final ProgressBar vLoading;

  @NonNull
  public final ImageView closeIcon;

  private DialogPreviewFrameBinding(@NonNull View rootView, @NonNull WeAnimView animView, @NonNull ProgressBar vLoading, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.animView = animView;
    this.vLoading = vLoading;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewFrameBinding bind(@NonNull View rootView) {
    WeAnimView animView = ViewBindings.findChildViewById(rootView, R.id.anim_view);
    ProgressBar vLoading = ViewBindings.findChildViewById(rootView, R.id.v_loading);
    ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_icon);
    // A single null among the three is enough to throw, even when the other two were found.
    if (animView == null || vLoading == null || closeIcon == null) {
      throw new NullPointerException("Missing required view in dialog_preview_frame");
    }
    // The root is stored uncast, so any root view type is accepted here.
    return new DialogPreviewFrameBinding(rootView, animView, vLoading, closeIcon);
  }
}
