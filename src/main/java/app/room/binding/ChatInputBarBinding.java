/*
 * Holds the chat input bar's views for an already inflated layout. bind looks up five required
 * children by ID, in alphabetical order of the ID names. Only after all are found does it cast the
 * root to ConstraintLayout and build the holder. There is no inflate here, so callers must supply
 * the inflated root.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.text.DataBindingSpanEditText;
import com.lanlatix.weparty.room.R;

public final class ChatInputBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chooseImageBtn;

  @NonNull
  public final DataBindingSpanEditText editText;

  @NonNull
  public final FragmentContainerView bottomFragment;

  @NonNull
  public final ConstraintLayout inputCl;

  @NonNull
  public final AppCompatImageView keyboardBtn;

  /**
   * Parameter order differs from field order: keyboardBtn is the second argument and editText the
   * third. Callers must match this signature rather than the field list.
   */
  private ChatInputBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chooseImageBtn, @NonNull AppCompatImageView keyboardBtn,
      @NonNull DataBindingSpanEditText editText, @NonNull FragmentContainerView bottomFragment,
      @NonNull ConstraintLayout inputCl) {
    this.rootView = rootView;
    this.chooseImageBtn = chooseImageBtn;
    this.editText = editText;
    this.bottomFragment = bottomFragment;
    this.inputCl = inputCl;
    this.keyboardBtn = keyboardBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. When a lookup returns null and the block is left, id still
    // identifies the missing view, and the later lookups are skipped.
    missingId: {
      id = R.id.btn_choose_img;
      AppCompatImageView chooseImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseImageBtn == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      AppCompatImageView keyboardBtn = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBtn == null) {
        break missingId;
      }

      id = R.id.edit_text;
      DataBindingSpanEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.fv_bottom;
      FragmentContainerView bottomFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragment == null) {
        break missingId;
      }

      id = R.id.input_cl;
      ConstraintLayout inputCl = ViewBindings.findChildViewById(rootView, id);
      if (inputCl == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that is not a ConstraintLayout
      // then fails with ClassCastException rather than the missing-view error.
      return new ChatInputBarBinding((ConstraintLayout) rootView, chooseImageBtn, keyboardBtn,
          editText, bottomFragment, inputCl);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
