/*
 * Wraps the inflated email login screen so callers reach its title bar, three AccountInputLayout
 * inputs, the password input, two text views and the confirm button as typed final fields. Both
 * inflate overloads end in bind, which resolves every child view before the constructor runs, so
 * an instance exists only when all eight are present. getRoot returns the ConstraintLayout that
 * bind was handed.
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
import com.lanlatix.weparty.account.login.component.AccountInputLayout;
import com.lanlatix.weparty.account.login.component.PasswordInputLayout;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;

/**
 * Holds the views of activity_email_login.
 */
public final class ActivityEmailLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBar titleBar;

  @NonNull
  public final AccountInputLayout accountInput;

  @NonNull
  public final AccountInputLayout evEmailInput;

  @NonNull
  public final PasswordInputLayout passwordInput;

  @NonNull
  public final AccountInputLayout evCodeInput;

  @NonNull
  public final AppCompatTextView tvForgetPwd;

  @NonNull
  public final AppCompatTextView tvLoginType;

  @NonNull
  public final CommonButton confirmButton;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ActivityEmailLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CommonTopBar titleBar, @NonNull AccountInputLayout accountInput, @NonNull AccountInputLayout evEmailInput, @NonNull PasswordInputLayout passwordInput, @NonNull AccountInputLayout evCodeInput, @NonNull AppCompatTextView tvForgetPwd, @NonNull AppCompatTextView tvLoginType, @NonNull CommonButton confirmButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.accountInput = accountInput;
    this.evEmailInput = evEmailInput;
    this.passwordInput = passwordInput;
    this.evCodeInput = evCodeInput;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLoginType = tvLoginType;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root's own layout attributes are not turned into parent
    // LayoutParams and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params and never attaches here; attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Each break leaves this block with id still holding the lookup that failed, skipping the
    // return and landing on the throw; for example a missing tv_forget_pwd stops the chain at that
    // step, so tv_login_type and confirm_button are never looked up.
    missingId: {
      id = R.id.title_bar;
      // A view with this ID but a different class fails this cast with ClassCastException instead
      // of reaching the missing-view throw.
      CommonTopBar titleBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.account_input;
      AccountInputLayout accountInput = (AccountInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.ev_email_input;
      AccountInputLayout evEmailInput = (AccountInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (evEmailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      PasswordInputLayout passwordInput = (PasswordInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.ev_code_input;
      AccountInputLayout evCodeInput = (AccountInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (evCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      AppCompatTextView tvForgetPwd = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      AppCompatTextView tvLoginType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CommonButton confirmButton = (CommonButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws.
      return new ActivityEmailLoginBinding((ConstraintLayout) rootView, titleBar, accountInput, evEmailInput, passwordInput, evCodeInput, tvForgetPwd, tvLoginType, confirmButton);
    }
    // getResourceName yields the full package:type/entry name, so the message reads like Missing
    // required view with ID: <package>:id/tv_forget_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
