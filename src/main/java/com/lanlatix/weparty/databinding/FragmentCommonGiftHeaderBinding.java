/*
 * Binds the ConstraintLayout root of fragment_common_gift_header to five children, with inflate
 * overloads that build the tree and a bind that checks it. inflate never lets the inflater attach
 * the root. It adds the root itself when asked, then passes it to bind. bind finds decor_bg,
 * iv_left, fl_left, tv_content and right_button in that order, and throws with the first absent
 * id's name if any is missing. rootView is public here, so callers can read it directly as well as
 * through getRoot.
 */
package com.lanlatix.weparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of fragment_common_gift_header: the header's decor background, its left icon or avatar row, its tip text and its right button.
 */
public final class FragmentCommonGiftHeaderBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView decorBg;

  @NonNull
  public final android.widget.ImageView ivLeft;

  @NonNull
  public final android.widget.FrameLayout flLeft;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.ImageView rightButton;

  private FragmentCommonGiftHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView decorBg, @NonNull android.widget.ImageView ivLeft, @NonNull android.widget.FrameLayout flLeft, @NonNull android.widget.TextView tvContent, @NonNull android.widget.ImageView rightButton) {
    this.rootView = rootView;
    this.decorBg = decorBg;
    this.ivLeft = ivLeft;
    this.flLeft = flLeft;
    this.tvContent = tvContent;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonGiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need a parent are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonGiftHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater make layout params from parent without adding
    // the view. The addView below then attaches it only when attachToParent is set, and parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_common_gift_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonGiftHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break always leaves the missing view's id behind. For
    // example, with decor_bg, iv_left and fl_left present but tv_content absent, the message names
    // tv_content and right_button is never looked up.
    missingId: {
      id = R.id.decor_bg;
      android.widget.ImageView decorBg = ViewBindings.findChildViewById(rootView, id);
      if (decorBg == null) {
        break missingId;
      }

      id = R.id.iv_left;
      android.widget.ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.fl_left;
      android.widget.FrameLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.right_button;
      android.widget.ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Reached only when all five children exist. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentCommonGiftHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, decorBg, ivLeft, flLeft, tvContent, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
