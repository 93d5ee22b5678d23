/*
 * Exposes the phone login screen's views: a title section and a password section, each bound
 * through its own bind method (TitleLayout and PasswordInputLayout), plus a phone label, a
 * forgot-password text view and a login button. The inflate overloads end in bind, which looks up
 * the five children in order, binds each included section as soon as its container is found, and
 * builds this object only when all are present.
 */
package databinding;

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
import com.lanlatix.weparty.commonui.widget.CommonButton;

/**
 * Holds the views of activity_phone_login.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleLayout loginTitle;

  @NonNull
  public final AppCompatTextView phoneText;

  /**
   * Built by PasswordInputLayout.bind from the layout_password_input container rather than taken
   * from the view tree as is.
   */
  @NonNull
  public final PasswordInputLayout layoutPasswordInput;

  @NonNull
  public final AppCompatTextView forgetPassword;

  @NonNull
  public final CommonButton loginButton;

  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TitleLayout loginTitle, @NonNull AppCompatTextView phoneText, @NonNull PasswordInputLayout layoutPasswordInput, @NonNull AppCompatTextView forgetPassword, @NonNull CommonButton loginButton) {
    this.rootView = rootView;
    this.loginTitle = loginTitle;
    this.phoneText = phoneText;
    this.layoutPasswordInput = layoutPasswordInput;
    this.forgetPassword = forgetPassword;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, as the root is added to it below rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.login_title;
      // Fetched as a plain View because it is only handed to TitleLayout.bind; a failure inside
      // that call propagates before phone_text is looked up.
      View loginTitleView = ViewBindings.findChildViewById(rootView, id);
      if (loginTitleView == null) {
        break missingId;
      }
      TitleLayout loginTitle = TitleLayout.bind(loginTitleView);

      id = R.id.phone_text;
      AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.layout_password_input;
      View layoutPasswordInputView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordInputView == null) {
        break missingId;
      }
      PasswordInputLayout layoutPasswordInput = PasswordInputLayout.bind(layoutPasswordInputView);

      id = R.id.forget_password;
      AppCompatTextView forgetPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.login_button;
      CommonButton loginButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, loginTitle, phoneText, layoutPasswordInput, forgetPassword, loginButton);
    }
    // Reached only through a break, with id naming the lookup that returned null, for example
    // R.id.forget_password when just that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
