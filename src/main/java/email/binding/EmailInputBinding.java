/*
 * Binds a view whose root is a ConstraintLayout to typed fields for its children with ids
 * description, edit_text, send_btn and title. Only bind is provided, so the view must already be
 * inflated. bind looks up those ids in that order and throws a NullPointerException naming the
 * first missing one; otherwise it builds the binding through the private constructor.
 */
package email.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.email.R;

public final class EmailInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final CommonButton sendButton;

  @NonNull
  public final AppCompatTextView title;

  private EmailInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatEditText editText,
      @NonNull CommonButton sendButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.editText = editText;
    this.sendButton = sendButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInputBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and leaves id at the id not found; with send_btn and title both
    // absent, send_btn is named.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The id send_btn is bound to the field sendButton.
      id = R.id.send_btn;
      CommonButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new EmailInputBinding((ConstraintLayout) rootView, description, editText, sendButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
