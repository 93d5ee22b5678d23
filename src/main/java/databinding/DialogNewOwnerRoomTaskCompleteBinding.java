/*
 * Wraps an already-inflated task-complete dialog, whose root is a ConstraintLayout, together with
 * the child whose id is btn_go. No inflate method is defined here, so callers inflate the layout
 * and pass its root to bind. bind stores that child in the field named button or throws if it is
 * absent.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.roomtask.R;

/**
 * ViewBinding for {@code dialog_new_owner_room_task_complete.xml}
 */
public final class DialogNewOwnerRoomTaskCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView button;

  private DialogNewOwnerRoomTaskCompleteBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewOwnerRoomTaskCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go;
      AppCompatTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogNewOwnerRoomTaskCompleteBinding((ConstraintLayout) rootView, button);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
