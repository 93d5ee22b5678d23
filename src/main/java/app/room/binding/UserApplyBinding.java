/*
 * Gives field access to an apply button, a cancel control, a title and a user list found under a
 * root that already exists. bind looks them up as apply_btn, cancel_btn, title_tv and user_rv, in
 * that order, and throws naming the first id it cannot find, so any returned instance has all four
 * non-null.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.room.R;

public final class UserApplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton applyButton;

  /**
   * Typed as a text view, not a button class; bind only requires the view at cancel_btn to be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView userList;

  private UserApplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton applyButton, @NonNull AppCompatTextView cancelButton,
      @NonNull AppCompatTextView titleText, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.userList = userList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_btn;
      CommonButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the last lookup: if only user_rv is absent, the three views already found are
      // dropped before the exception.
      id = R.id.user_rv;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and only after all four
      // lookups succeed.
      return new UserApplyBinding((ConstraintLayout) rootView, applyButton, cancelButton, titleText,
          userList);
    }
    // Turns the int id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
