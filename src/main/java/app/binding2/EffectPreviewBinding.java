/*
 * Binds a ConstraintLayout-rooted layout to four typed child views: an EffectView, a close icon,
 * an EffectPreviewView and a NetworkImageView. Instances come only from bind, which checks each id
 * in turn and builds the object once all four are present. Callers must inflate the layout
 * elsewhere and pass its root.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.effect.EffectPreviewView;

public final class EffectPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final EffectPreviewView ivEffect;

  @NonNull
  public final NetworkImageView ivImg;

  private EffectPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull EffectView effectView,
      @NonNull AppCompatImageView ivClose, @NonNull EffectPreviewView ivEffect,
      @NonNull NetworkImageView ivImg) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.ivClose = ivClose;
    this.ivEffect = ivEffect;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result at any lookup breaks out of this block with id naming that view. The
    // constructor below therefore runs only when effect_view, iv_close, iv_effect and iv_img were
    // all found, in that order.
    missingId: {
      EffectView effectView = ViewBindings.findChildViewById(rootView, id = R.id.effect_view);
      if (effectView == null) {
        break missingId;
      }

      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id = R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      EffectPreviewView ivEffect = ViewBindings.findChildViewById(rootView, id = R.id.iv_effect);
      if (ivEffect == null) {
        break missingId;
      }

      NetworkImageView ivImg = ViewBindings.findChildViewById(rootView, id = R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type throws
      // ClassCastException here, not the missing-view error.
      return new EffectPreviewBinding((ConstraintLayout) rootView, effectView, ivClose, ivEffect,
          ivImg);
    }
    // Builds the error text from the resource name of the first id that failed. For example, a
    // missing iv_effect is reported by its full name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
