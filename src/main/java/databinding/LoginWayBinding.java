/*
 * Inflates or wraps the login-way layout and exposes its six sign-in entries, each an
 * AppCompatTextView, as non-null fields. The inflate overloads feed the root to bind, which looks
 * up each id in a fixed order and stops at the first one that is absent. No binding is returned
 * unless every view was found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.account.R;

/**
 * Holds the views of layout_login_way.
 */
public final class LoginWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView appleLoginBtn;

  @NonNull
  public final AppCompatTextView emailLogin;

  @NonNull
  public final AppCompatTextView fbLogin;

  @NonNull
  public final AppCompatTextView googleLogin;

  @NonNull
  public final AppCompatTextView ivLoginSnap;

  @NonNull
  public final AppCompatTextView phoneLogin;

  /**
   * All six view parameters share one type, so arguments passed in the wrong order still compile
   * but bind each field to another view; bind passes them in field order.
   */
  private LoginWayBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView appleLoginBtn, @NonNull AppCompatTextView emailLogin, @NonNull AppCompatTextView fbLogin, @NonNull AppCompatTextView googleLogin, @NonNull AppCompatTextView ivLoginSnap, @NonNull AppCompatTextView phoneLogin) {
    this.rootView = rootView;
    this.appleLoginBtn = appleLoginBtn;
    this.emailLogin = emailLogin;
    this.fbLogin = fbLogin;
    this.googleLogin = googleLogin;
    this.ivLoginSnap = ivLoginSnap;
    this.phoneLogin = phoneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root detached while still letting a non-null parent shape its layout params;
    // attaching happens only in the step below.
    View root = inflater.inflate(R.layout.layout_login_way, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWayBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // The order of lookups below fixes which id is reported: for a root missing both email_login
    // and phone_login, only email_login is named, because the block is left at the first gap.
    missingId: {
      id = R.id.apple_login_btn;
      // The explicit cast throws ClassCastException if a view with this id exists but is not an
      // AppCompatTextView; a null result passes the cast and is caught by the check below.
      AppCompatTextView appleLoginBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (appleLoginBtn == null) {
        break missingId;
      }

      id = R.id.email_login;
      AppCompatTextView emailLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailLogin == null) {
        break missingId;
      }

      id = R.id.fb_login;
      AppCompatTextView fbLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fbLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      AppCompatTextView googleLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.iv_login_snap;
      AppCompatTextView ivLoginSnap = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoginSnap == null) {
        break missingId;
      }

      id = R.id.phone_login;
      AppCompatTextView phoneLogin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLogin == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a LinearLayout fails here, after all
      // six lookups succeeded.
      return new LoginWayBinding((LinearLayout) rootView, appleLoginBtn, emailLogin, fbLogin, googleLogin, ivLoginSnap, phoneLogin);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // like "Missing required view with ID: …:id/fb_login" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
