/*
 * Gives typed access to the views of an edit dialog layout: a title, an edit field, a
 * character-limit label and a tip row with an icon and text. Only bind is provided, so the caller
 * inflates the layout and passes in its root view. bind looks up the six required children by ID
 * in a fixed order, casts each to its expected widget class and builds the binding. The first ID
 * not found ends binding with a NullPointerException naming that ID.
 */
package family.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.family.R;

public final class FamilyEditDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView charLimitText;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final ConstraintLayout editTipLayout;

  @NonNull
  public final AppCompatImageView editTipIcon;

  @NonNull
  public final AppCompatTextView editTipText;

  @NonNull
  public final AppCompatTextView titleText;

  private FamilyEditDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView charLimitText, @NonNull AppCompatEditText editText,
      @NonNull ConstraintLayout editTipLayout, @NonNull AppCompatImageView editTipIcon,
      @NonNull AppCompatTextView editTipText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.charLimitText = charLimitText;
    this.editText = editText;
    this.editTipLayout = editTipLayout;
    this.editTipIcon = editTipIcon;
    this.editTipText = editTipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyEditDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it identifies the missing view for the error
    // message.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so a matching child is found at any
      // depth, but rootView itself is not checked.
      id = R.id.char_limit_tv;
      AppCompatTextView charLimitText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (charLimitText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_tip_cl;
      ConstraintLayout editTipLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editTipLayout == null) {
        break missingId;
      }

      id = R.id.edit_tip_ic;
      AppCompatImageView editTipIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editTipIcon == null) {
        break missingId;
      }

      id = R.id.edit_tip_tv;
      AppCompatTextView editTipText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editTipText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must itself be a ConstraintLayout for
      // this cast to pass.
      return new FamilyEditDialogBinding((ConstraintLayout) rootView, charLimitText, editText,
          editTipLayout, editTipIcon, editTipText, titleText);
    }
    // getResourceName turns the numeric ID into a readable name such as package:id/edit_text, so a
    // layout lacking edit_text fails with a message naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
