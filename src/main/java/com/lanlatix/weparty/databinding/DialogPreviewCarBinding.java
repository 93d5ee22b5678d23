/*
 * Binds the FrameLayout root of dialog_preview_car to its effect preview view and close icon. Only
 * bind is offered, so callers inflate the layout themselves and pass its root in.
 */
package com.lanlatix.weparty.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.effect.EffectPreviewView;

/** Binds the views of dialog_preview_car (written in ViewBinding's generated shape). */
public final class DialogPreviewCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EffectPreviewView effectView;

  @NonNull
  public final ImageView closeIcon;

  private DialogPreviewCarBinding(@NonNull FrameLayout rootView, @NonNull EffectPreviewView effectView, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewCarBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child leaves the block with id set to it. If effect_view exists but
    // close_icon does not, close_icon is named.
    missingId: {
      id = R.id.effect_view;
      EffectPreviewView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) break missingId;
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) break missingId;
      // Reached only when both children were found. The root must be a FrameLayout for the cast to
      // succeed.
      return new DialogPreviewCarBinding((FrameLayout) rootView, effectView, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
