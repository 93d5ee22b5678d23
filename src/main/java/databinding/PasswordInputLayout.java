/*
 * Ties a password field and its visibility toggle inside a ConstraintLayout root to fields, with
 * the layout and ids taken from com.lanlatix.weparty.account.R. Both inflate overloads end in
 * bind, which looks the two ids up in order and throws a NullPointerException naming the first one
 * absent. The root stays private and is reached through getRoot.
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
 * Holds the views of layout_password_input.
 */
public final class PasswordInputLayout implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText passwordEditText;

  @NonNull
  public final AppCompatImageView visibilityToggle;

  private PasswordInputLayout(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText passwordEditText, @NonNull AppCompatImageView visibilityToggle) {
    this.rootView = rootView;
    this.passwordEditText = passwordEditText;
    this.visibilityToggle = visibilityToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordInputLayout inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordInputLayout inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sizes the root; attaching is done by hand, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordInputLayout bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw below, and id still
    // holds the id just tried: if the edit text is found but the toggle is not, id is
    // R.id.visibility_toggle and that name is reported.
    missingId: {
      id = R.id.password_edit_text;
      AppCompatEditText passwordEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.visibility_toggle;
      AppCompatImageView visibilityToggle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (visibilityToggle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a ConstraintLayout or this cast
      // throws.
      return new PasswordInputLayout((ConstraintLayout) rootView, passwordEditText, visibilityToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
