/*
 * Wraps the email password layout in typed fields for its top bar, the text that shows the mail,
 * the password input and the submit button. inflate creates the tree from fragment_email_password
 * and defers to bind. bind also accepts a view inflated elsewhere, which is how
 * EmailPasswordFragment uses it through its view-binding delegate. Lookups run in field order and
 * stop at the first missing one, whose name becomes the NullPointerException message.
 */
package com.lanlatix.weparty.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.account.R;
import com.lanlatix.weparty.account.login.component.PasswordInputLayout;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;

/**
 * Holds the views of fragment_email_password.
 */
public final class FragmentEmailPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBar titleBar;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final PasswordInputLayout passwordInput;

  @NonNull
  public final CommonButton submitButton;

  private FragmentEmailPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTopBar titleBar, @NonNull AppCompatTextView emailText, @NonNull PasswordInputLayout passwordInput, @NonNull CommonButton submitButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.emailText = emailText;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_password, parent, false);
    // With attachToParent true the parent has to be non-null; addView appends the root as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailPasswordBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.title_bar;
      CommonTopBar titleBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Views are found by id and then cast. A view with this id but of another class would fail
      // with a ClassCastException rather than the missing-view exception.
      id = R.id.email_text;
      AppCompatTextView emailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.password_input;
      PasswordInputLayout passwordInput = (PasswordInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      CommonButton submitButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentEmailPasswordBinding((ConstraintLayout) rootView, titleBar, emailText, passwordInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If the submit button is the first view absent, the message ends with id/submit_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
