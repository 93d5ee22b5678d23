/*
 * Exposes the login screen's views: a feedback label, the app icon, three login text views, an
 * included section wrapped in its own LoginWayBinding, two debug text views and a privacy label.
 * Both inflate overloads hand the new root to bind, which resolves the nine children in
 * declaration order, builds the nested binding as soon as its container is found, and constructs
 * this binding only if nothing is missing.
 */
package databinding;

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

/**
 * Holds the views of activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView feedbackText;

  @NonNull
  public final AppCompatImageView appIconIv;

  @NonNull
  public final AppCompatTextView fbLoginBtn;

  @NonNull
  public final AppCompatTextView googleLoginBtn;

  @NonNull
  public final AppCompatTextView huaweiLoginBtn;

  /**
   * Not a View: built by LoginWayBinding.bind from the layout_login_way container view.
   */
  @NonNull
  public final LoginWayBinding layoutLoginWay;

  @NonNull
  public final AppCompatTextView debugBtn;

  @NonNull
  public final AppCompatTextView debugEntry;

  @NonNull
  public final AppCompatTextView privacyText;

  /**
   * Only bind calls this, once every argument has been found.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView feedbackText, @NonNull AppCompatImageView appIconIv, @NonNull AppCompatTextView fbLoginBtn, @NonNull AppCompatTextView googleLoginBtn, @NonNull AppCompatTextView huaweiLoginBtn, @NonNull LoginWayBinding layoutLoginWay, @NonNull AppCompatTextView debugBtn, @NonNull AppCompatTextView debugEntry, @NonNull AppCompatTextView privacyText) {
    this.rootView = rootView;
    this.feedbackText = feedbackText;
    this.appIconIv = appIconIv;
    this.fbLoginBtn = fbLoginBtn;
    this.googleLoginBtn = googleLoginBtn;
    this.huaweiLoginBtn = huaweiLoginBtn;
    this.layoutLoginWay = layoutLoginWay;
    this.debugBtn = debugBtn;
    this.debugEntry = debugEntry;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places getRoot() itself, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root joins parent below only when asked, which
    // calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.feedback_text;
      // The explicit cast turns a view of the wrong class under this ID into a ClassCastException,
      // not the missing-view error.
      AppCompatTextView feedbackText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.app_icon_iv;
      AppCompatImageView appIconIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (appIconIv == null) {
        break missingId;
      }

      id = R.id.fb_login_btn;
      AppCompatTextView fbLoginBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fbLoginBtn == null) {
        break missingId;
      }

      id = R.id.google_login_btn;
      AppCompatTextView googleLoginBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (googleLoginBtn == null) {
        break missingId;
      }

      id = R.id.huawei_login_btn;
      AppCompatTextView huaweiLoginBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (huaweiLoginBtn == null) {
        break missingId;
      }

      id = R.id.layout_login_way;
      // Only the container is checked here; its children are resolved by LoginWayBinding.bind on
      // the next line, and anything that call throws leaves this method before debug_btn and the
      // later IDs are looked up.
      View layoutLoginWayView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginWayView == null) {
        break missingId;
      }
      LoginWayBinding layoutLoginWay = LoginWayBinding.bind(layoutLoginWayView);

      id = R.id.debug_btn;
      AppCompatTextView debugBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (debugBtn == null) {
        break missingId;
      }

      id = R.id.debug_entry;
      AppCompatTextView debugEntry = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (debugEntry == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      AppCompatTextView privacyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root class fails this cast.
      return new ActivityLoginBinding((ConstraintLayout) rootView, feedbackText, appIconIv, fbLoginBtn, googleLoginBtn, huaweiLoginBtn, layoutLoginWay, debugBtn, debugEntry, privacyText);
    }
    // id still holds the failing lookup, for example R.id.debug_entry if only that view is
    // missing, which getResourceName turns into a package:id/debug_entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
