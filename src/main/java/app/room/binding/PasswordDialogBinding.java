/*
 * Binds a password dialog layout, giving typed access to its title, square PIN entry field and
 * confirm button. bind searches the supplied root for each id in turn and, once all three are
 * found, casts the root to ConstraintLayout. No inflate factory exists here, so the caller
 * inflates the dialog view and passes its root.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.pinedittext.SquarePinField;
import com.lanlatix.weparty.room.R;

public final class PasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton confirmButton;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final SquarePinField passwordField;

  private PasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton confirmButton, @NonNull AppCompatTextView dialogTitle,
      @NonNull SquarePinField passwordField) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dialogTitle = dialogTitle;
    this.passwordField = passwordField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is confirm button, title, then password field. Because id tracks the current
    // step, a layout lacking only et_password reports et_password even though the other two were
    // found.
    missingId: {
      id = R.id.confirm_btn;
      CommonButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.et_password;
      SquarePinField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      return new PasswordDialogBinding((ConstraintLayout) rootView, confirmButton, dialogTitle,
          passwordField);
    }
    // This line is reached only through a break, so id always holds a lookup id assigned inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
