/*
 * Binds a constellation picker layout, whose root is a ConstraintLayout, to three required
 * children: cancel and confirm text buttons and a 3D wheel. Callers pass an already inflated view
 * to bind, which looks up each child by ID and either returns the filled binding or throws naming
 * the first absent ID; getRoot then returns that same root.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.wheel.Wheel3DView;
import com.lanlatix.weparty.profile.R;

public final class ConstellationPickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final Wheel3DView constellationWheel;

  private ConstellationPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView confirmButton,
      @NonNull Wheel3DView constellationWheel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.constellationWheel = constellationWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * IDs are checked in the order btn_cancel, btn_confirm, wheel_constellation, and the search
   * stops at the first null. For example, a layout with btn_cancel but no btn_confirm leaves id at
   * R.id.btn_confirm, so the message names that ID and the wheel is never searched.
   */
  @NonNull
  public static ConstellationPickerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.wheel_constellation;
      Wheel3DView constellationWheel = ViewBindings.findChildViewById(rootView, id);
      if (constellationWheel == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though every lookup succeeded.
      return new ConstellationPickerBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, constellationWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
