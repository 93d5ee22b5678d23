/*
 * Binds the super gift energy box dialog: a ConstraintLayout root with a go button and a close
 * button, both AppCompatTextViews. inflate creates dialog_super_gift_energy_box and passes its
 * root to bind. bind returns a binding only after both buttons are found, and otherwise throws
 * with the missing id's name. Every type and annotation is written with its full package name
 * rather than imported.
 */
package databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.weparty.R;

/** The super gift energy box dialog (dialog_super_gift_energy_box): its go and close buttons. */
public final class DialogSuperGiftEnergyBoxBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView goButton;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView closeButton;

  private DialogSuperGiftEnergyBoxBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView goButton,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView closeButton) {
    this.rootView = rootView;
    this.goButton = goButton;
    this.closeButton = closeButton;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogSuperGiftEnergyBoxBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout's own root rather than parent. The manual addView after it
    // therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_super_gift_energy_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogSuperGiftEnergyBoxBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the button that was not found, and the code after
    // the block turns it into the exception message.
    missingId: {
      id = R.id.go_button;
      androidx.appcompat.widget.AppCompatTextView goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      // go_button is checked first, so if both buttons are missing the message names go_button and
      // close_button is never searched.
      id = R.id.close_button;
      androidx.appcompat.widget.AppCompatTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogSuperGiftEnergyBoxBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, goButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of the failed id, in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
