package com.lanlatix.weparty.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.account.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import databinding.TitleLayout;

/**
 * Holds the views of activity_phone_input.
 */
public final class ActivityPhoneInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleLayout loginTitle;

  @NonNull
  public final AppCompatEditText countryCodeEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final CommonButton nextButton;

  private ActivityPhoneInputBinding(@NonNull ConstraintLayout rootView, @NonNull TitleLayout loginTitle, @NonNull AppCompatEditText countryCodeEdit, @NonNull AppCompatEditText phoneEdit, @NonNull CommonButton nextButton) {
    this.rootView = rootView;
    this.loginTitle = loginTitle;
    this.countryCodeEdit = countryCodeEdit;
    this.phoneEdit = phoneEdit;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_phone_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInputBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.login_title;
      View loginTitleView = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleView == null) {
        break missingId;
      }
      TitleLayout loginTitle = TitleLayout.bind(loginTitleView);

      id = R.id.country_code_edit;
      AppCompatEditText countryCodeEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (countryCodeEdit == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      AppCompatEditText phoneEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.next_button;
      CommonButton nextButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new ActivityPhoneInputBinding((ConstraintLayout) rootView, loginTitle, countryCodeEdit, phoneEdit, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
