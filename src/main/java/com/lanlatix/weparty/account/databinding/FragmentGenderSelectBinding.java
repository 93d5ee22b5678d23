/*
 * Binds the gender picker layout: an image and a label for each of two choices plus the next
 * button, five views under a ConstraintLayout root. inflate turns fragment_gender_select into
 * views, and bind resolves each id in turn. A holder therefore exists only when every view is
 * present. Callers read the public final fields directly, each set once by the private
 * constructor.
 */
package com.lanlatix.weparty.account.databinding;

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
import com.lanlatix.weparty.account.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;

/**
 * Holds the views of fragment_gender_select.
 */
public final class FragmentGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView femaleView;

  @NonNull
  public final AppCompatTextView femaleText;

  @NonNull
  public final AppCompatImageView maleView;

  @NonNull
  public final AppCompatTextView maleText;

  @NonNull
  public final CommonButton nextBtn;

  /**
   * Private, so instances come only from bind, after all five views were checked non-null.
   */
  private FragmentGenderSelectBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView femaleView, @NonNull AppCompatTextView femaleText, @NonNull AppCompatImageView maleView, @NonNull AppCompatTextView maleText, @NonNull CommonButton nextBtn) {
    this.rootView = rootView;
    this.femaleView = femaleView;
    this.femaleText = femaleText;
    this.maleView = maleView;
    this.maleText = maleText;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used for layout params but not joined here, so attaching stays under
    // attachToParent's control.
    View root = inflater.inflate(R.layout.fragment_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderSelectBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      // Checked in the order female image, female label, male image, male label, button. If both
      // male views are missing, only male_view is reported.
      id = R.id.female_view;
      AppCompatImageView femaleView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (femaleView == null) {
        break missingId;
      }

      id = R.id.female_text;
      AppCompatTextView femaleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.male_view;
      AppCompatImageView maleView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (maleView == null) {
        break missingId;
      }

      id = R.id.male_text;
      AppCompatTextView maleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      id = R.id.next_btn;
      CommonButton nextBtn = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes last, after every child was found.
      return new FragmentGenderSelectBinding((ConstraintLayout) rootView, femaleView, femaleText, maleView, maleText, nextBtn);
    }
    // Runs only after a break. id then holds the last id tried, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
