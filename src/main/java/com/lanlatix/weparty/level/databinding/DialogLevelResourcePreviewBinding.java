/*
 * Gives typed access to dialog_level_resource_preview's root ConstraintLayout and five children:
 * the title, the close icon, a ViewPager2 and two tip decoration images. bind looks each one up by
 * id in that order and returns a binding only if all are present. The first absent one stops the
 * search and becomes the NullPointerException's message. Both inflate overloads go through bind,
 * so they fail the same way.
 */
package com.lanlatix.weparty.level.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lanlatix.weparty.level.R;

/** Binds the views of dialog_level_resource_preview (written in ViewBinding's generated shape). */
public final class DialogLevelResourcePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView ivTipLeftDecoration;

  @NonNull
  public final AppCompatImageView ivTipRightDecoration;

  private DialogLevelResourcePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView ivClose, @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView ivTipLeftDecoration, @NonNull AppCompatImageView ivTipRightDecoration) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
    this.ivTipLeftDecoration = ivTipLeftDecoration;
    this.ivTipRightDecoration = ivTipRightDecoration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelResourcePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelResourcePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params the parent
    // understands. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.dialog_level_resource_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelResourcePreviewBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw after it can still read the failing id.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // If the view under view_pager is not a ViewPager2, the assignment throws ClassCastException
      // rather than reaching the missing-id error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_tip_left_decoration;
      AppCompatImageView ivTipLeftDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivTipLeftDecoration == null) {
        break missingId;
      }

      id = R.id.iv_tip_right_decoration;
      AppCompatImageView ivTipRightDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivTipRightDecoration == null) {
        break missingId;
      }

      // All five children were found; the root is cast to ConstraintLayout.
      return new DialogLevelResourcePreviewBinding((ConstraintLayout) rootView, tvTitle, ivClose, viewPager, ivTipLeftDecoration, ivTipRightDecoration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
