/*
 * Binds the set-password dialog layout: a ConstraintLayout root with a title text, a square PIN
 * entry field and a confirm button. Only bind is offered, so the dialog's view must be inflated
 * elsewhere; bind finds dialog_title, et_password and set_pwd_btn in that order and throws on the
 * first one missing.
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

public final class SetPasswordDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final SquarePinField etPassword;

  @NonNull
  public final CommonButton setPwdBtn;

  private SetPasswordDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dialogTitle, @NonNull SquarePinField etPassword,
      @NonNull CommonButton setPwdBtn) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.etPassword = etPassword;
    this.setPwdBtn = setPwdBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the title exists but et_password does not, id is left at R.id.et_password and set_pwd_btn
    // is never looked up, so the message names the PIN field.
    missingId: {
      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.et_password;
      SquarePinField etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.set_pwd_btn;
      CommonButton setPwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (setPwdBtn == null) {
        break missingId;
      }

      // The cast requires the root passed in to be the dialog's ConstraintLayout; any other root
      // type throws ClassCastException even though all three children were found.
      return new SetPasswordDialogBinding((ConstraintLayout) rootView, dialogTitle, etPassword,
          setPwdBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
