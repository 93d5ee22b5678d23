/*
 * Exposes the code verification screen's views: an included title section bound through
 * TitleLayout.bind, a phone label, a PinField for the code and a send text view. Both inflate
 * overloads reach bind, which finds the four children in order, stops at the first missing one and
 * otherwise wraps them with the ConstraintLayout root.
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
import com.lanlatix.weparty.commonui.widget.pinedittext.PinField;

/**
 * Holds the views of activity_verify_code.
 */
public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by TitleLayout.bind from the login_title container view.
   */
  @NonNull
  public final TitleLayout loginTitle;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final PinField verifyCodeInput;

  @NonNull
  public final AppCompatTextView sendButton;

  private ActivityVerifyCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TitleLayout loginTitle, @NonNull AppCompatTextView phoneText, @NonNull PinField verifyCodeInput, @NonNull AppCompatTextView sendButton) {
    this.rootView = rootView;
    this.loginTitle = loginTitle;
    this.phoneText = phoneText;
    this.verifyCodeInput = verifyCodeInput;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand below only when attachToParent is true, so parent may be
    // null only when it is false.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.login_title;
      // Only the container's presence is checked here; TitleLayout.bind resolves what is inside
      // it, and an exception from it leaves bind before phone_text is looked up.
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

      id = R.id.verify_code_input;
      // A view with this ID that is not a PinField fails this cast with ClassCastException.
      PinField verifyCodeInput = (PinField) ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatTextView sendButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ActivityVerifyCodeBinding((ConstraintLayout) rootView, loginTitle, phoneText, verifyCodeInput, sendButton);
    }
    // For example if send_button alone is missing, all earlier lookups succeed, id equals
    // R.id.send_button and the message ends in id/send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
