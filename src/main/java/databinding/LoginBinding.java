/*
 * Inflates or wraps the set-password layout and exposes its title, password input and submit
 * button as typed, non-null fields. Both inflate overloads end in bind, which looks up each
 * required view under the root in order and either builds the binding or throws, naming the first
 * id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.account.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;

/**
 * Holds the views of activity_set_password.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleLayout loginTitle;

  @NonNull
  public final PasswordInputLayout layoutPasswordInput;

  @NonNull
  public final CommonButton submitButton;

  /**
   * Private, so bind is the only caller, and it calls this only once all three views have been
   * found.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull TitleLayout loginTitle, @NonNull PasswordInputLayout layoutPasswordInput, @NonNull CommonButton submitButton) {
    this.rootView = rootView;
    this.loginTitle = loginTitle;
    this.layoutPasswordInput = layoutPasswordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a given parent supply layout params for the root without attaching it;
    // attaching is done just below, so bind always gets the same root.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Breaking out leaves id on the lookup that failed: if login_title is found but
    // layout_password_input is not, the message names layout_password_input and submit_button is
    // never searched.
    missingId: {
      id = R.id.login_title;
      View loginTitleView = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleView == null) {
        break missingId;
      }
      TitleLayout loginTitle = TitleLayout.bind(loginTitleView);

      id = R.id.layout_password_input;
      View layoutPasswordInputView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordInputView == null) {
        break missingId;
      }
      PasswordInputLayout layoutPasswordInput = PasswordInputLayout.bind(layoutPasswordInputView);

      id = R.id.submit_button;
      CommonButton submitButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new LoginBinding((ConstraintLayout) rootView, loginTitle, layoutPasswordInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
