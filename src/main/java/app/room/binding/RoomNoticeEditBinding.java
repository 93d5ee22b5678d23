/*
 * Binds the room notice editing layout from an inflated root. bind finds four required children by
 * ID in a fixed order and stops with an exception at the first one missing. Otherwise it returns a
 * holder whose root is the passed view cast to ConstraintLayout.
 */
package app.room.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.room.R;

public final class RoomNoticeEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatTextView inputLimitLabel;

  @NonNull
  public final AppCompatTextView roomNotice;

  @NonNull
  public final CommonButton saveButton;

  /**
   * Constructor arguments are ordered by field name. bind, by contrast, looks up
   * tv_input_limited_length last but passes it second.
   */
  private RoomNoticeEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull AppCompatTextView inputLimitLabel, @NonNull AppCompatTextView roomNotice,
      @NonNull CommonButton saveButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.inputLimitLabel = inputLimitLabel;
    this.roomNotice = roomNotice;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomNoticeEditBinding bind(@NonNull View rootView) {
    int id;
    // Suppose edit_text and room_notice are found but save_btn is missing. Then id holds
    // R.id.save_btn at the break, tv_input_limited_length is never looked up, and the exception
    // reports save_btn.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.room_notice;
      AppCompatTextView roomNotice = ViewBindings.findChildViewById(rootView, id);
      if (roomNotice == null) {
        break missingId;
      }

      id = R.id.save_btn;
      CommonButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tv_input_limited_length;
      AppCompatTextView inputLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLimitLabel == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new RoomNoticeEditBinding((ConstraintLayout) rootView, editText, inputLimitLabel,
          roomNotice, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
