/*
 * Binds the FrameLayout root of the medal preview to four children: a plain View for the effect
 * area, a network image, an effect preview view and a close icon. bind finds them in that order.
 * The first missing one stops the search and is named in the thrown exception. No inflate is
 * offered, so the caller inflates the layout and passes its root.
 */
package com.lanlatix.weparty.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.effect.EffectPreviewView;

/** Binds the views of dialog_preview_medal and dialog_preview_other (written in ViewBinding's generated shape). */
public final class DialogPreviewMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so whatever view sits under effect_view is accepted.
   */
  @NonNull
  public final View effectView;

  @NonNull
  public final NetworkImageView ivImg;

  @NonNull
  public final EffectPreviewView ivEffect;

  @NonNull
  public final ImageView ivClose;

  private DialogPreviewMedalBinding(@NonNull FrameLayout rootView, @NonNull View effectView, @NonNull NetworkImageView ivImg, @NonNull EffectPreviewView ivEffect, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.ivImg = ivImg;
    this.ivEffect = ivEffect;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewMedalBinding bind(@NonNull View rootView) {
    int id;
    // If iv_img is absent, id still holds R.id.iv_img when the break leaves the block. That id is
    // the one reported, and iv_effect and iv_close are never looked up.
    missingId: {
      id = R.id.effect_view;
      View effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) break missingId;
      id = R.id.iv_img;
      NetworkImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) break missingId;
      id = R.id.iv_effect;
      EffectPreviewView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) break missingId;
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      // Reached only when all four were found. The root must be a FrameLayout.
      return new DialogPreviewMedalBinding((FrameLayout) rootView, effectView, ivImg, ivEffect, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
