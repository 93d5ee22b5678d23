/*
 * Gives typed access to the password input layout: an edit text and an image view. inflate creates
 * the tree and passes its root to bind. bind finds both views by id, the edit text first, and
 * builds the binding through the private constructor, so both fields are always non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.account.R;

/**
 * Holds the views of layout_account_input_password.
 */
public final class AccountInputPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText passwordEdit;

  @NonNull
  public final AppCompatImageView ivPasswordToggle;

  private AccountInputPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText passwordEdit, @NonNull AppCompatImageView ivPasswordToggle) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.ivPasswordToggle = ivPasswordToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters of the
    // parent's type. When attachToParent is true, the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.layout_account_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInputPasswordBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // A null from either lookup leaves this block with id holding the view just tried. If
    // password_edit is found but iv_password_toggle is not, the message names iv_password_toggle,
    // and the toggle's lookup is the last one made.
    missingId: {
      id = R.id.password_edit;
      AppCompatEditText passwordEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.iv_password_toggle;
      AppCompatImageView ivPasswordToggle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordToggle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AccountInputPasswordBinding((ConstraintLayout) rootView, passwordEdit, ivPasswordToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
