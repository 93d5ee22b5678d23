/*
 * Gives typed access to dialog_level_medal_preview's root ConstraintLayout and its seven child
 * views. Both inflate overloads end in bind, which finds each child by id in a fixed order. It
 * builds the binding only when every child is found, and otherwise throws, naming the first id it
 * could not find. Callers either inflate the layout or pass an already inflated root to bind.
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
import androidx.viewpager.widget.ViewPager;
import com.lanlatix.weparty.level.R;

/** Binds the views of dialog_level_medal_preview (written in ViewBinding's generated shape). */
public final class DialogLevelMedalPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager vpMedals;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatImageView ivTitleLeft;

  @NonNull
  public final AppCompatImageView ivTitleRight;

  @NonNull
  public final AppCompatTextView tvNotObtain;

  @NonNull
  public final AppCompatTextView tvAlreadyObtain;

  private DialogLevelMedalPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager vpMedals, @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatImageView ivTitleLeft, @NonNull AppCompatImageView ivTitleRight, @NonNull AppCompatTextView tvNotObtain, @NonNull AppCompatTextView tvAlreadyObtain) {
    this.rootView = rootView;
    this.vpMedals = vpMedals;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.tvNotObtain = tvNotObtain;
    this.tvAlreadyObtain = tvAlreadyObtain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelMedalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelMedalPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached, so the layout params come from the parent and
    // attaching is done by addView. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_level_medal_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelMedalPreviewBinding bind(@NonNull View rootView) {
    // Holds the id being looked for, so after a break the error names the view that was missing.
    int id;
    // A labeled block: each break skips the return and falls through to the throw below.
    missingId: {
      id = R.id.vp_medals;
      // Looks among rootView's descendants; the root itself is never a match.
      ViewPager vpMedals = ViewBindings.findChildViewById(rootView, id);
      if (vpMedals == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      AppCompatImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      AppCompatImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_not_obtain;
      AppCompatTextView tvNotObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvNotObtain == null) {
        break missingId;
      }

      id = R.id.tv_already_obtain;
      AppCompatTextView tvAlreadyObtain = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyObtain == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new DialogLevelMedalPreviewBinding((ConstraintLayout) rootView, vpMedals, ivClose, tvTitle, ivTitleLeft, ivTitleRight, tvNotObtain, tvAlreadyObtain);
    }
    // getResourceName turns the id into package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
