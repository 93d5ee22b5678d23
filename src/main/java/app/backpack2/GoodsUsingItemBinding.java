/*
 * Holds typed references to the seven required children of the layout_goods_using_item layout.
 * inflate creates the layout and passes its root to bind. bind looks up every child by id in field
 * order and constructs the binding only when all of them are found; on the first gap it throws a
 * NullPointerException naming that id. A binding can therefore always reach every field, and it
 * stays tied to the one tree it was made from.
 */
package app.backpack2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.effect.EffectPreviewView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class GoodsUsingItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view given to bind, so the layout's top element has to
   * be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clUse;

  @NonNull
  public final EffectPreviewView ivEffect;

  @NonNull
  public final WenextSvgaView ivLevel;

  @NonNull
  public final BaseTextView tvRemainTime;

  @NonNull
  public final AppCompatTextView tvUnlock;

  @NonNull
  public final BaseTextView tvUse;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has passed.
   */
  private GoodsUsingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull ConstraintLayout clUse, @NonNull EffectPreviewView ivEffect,
      @NonNull WenextSvgaView ivLevel, @NonNull BaseTextView tvRemainTime,
      @NonNull AppCompatTextView tvUnlock, @NonNull BaseTextView tvUse) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clUse = clUse;
    this.ivEffect = ivEffect;
    this.ivLevel = ivLevel;
    this.tvRemainTime = tvRemainTime;
    this.tvUnlock = tvUnlock;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsUsingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so the call returns the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.layout_goods_using_item, parent, false);
    // With attachToParent true, parent has to be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsUsingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      // For example, if cl_bg is present but cl_use is not, the break leaves id equal to
      // R.id.cl_use, and iv_effect and the later views are not looked up.
      id = R.id.cl_use;
      ConstraintLayout clUse = ViewBindings.findChildViewById(rootView, id);
      if (clUse == null) {
        break missingId;
      }

      id = R.id.iv_effect;
      EffectPreviewView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.iv_level;
      WenextSvgaView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      BaseTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      AppCompatTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_use;
      BaseTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Only reached when all seven views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new GoodsUsingItemBinding((ConstraintLayout) rootView, clBg, clUse, ivEffect, ivLevel,
          tvRemainTime, tvUnlock, tvUse);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
