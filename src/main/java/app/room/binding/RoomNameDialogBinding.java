/*
 * Binds a room name dialog layout with a text input, a room name label and a save button under a
 * ConstraintLayout root. bind finds the three children by id in that order. It throws, naming the
 * first id not found, before any binding object exists.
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

public final class RoomNameDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EditText editText;

    @NonNull
    public final AppCompatTextView roomName;

    @NonNull
    public final CommonButton saveButton;

    private RoomNameDialogBinding(@NonNull ConstraintLayout root,
            @NonNull EditText editText,
            @NonNull AppCompatTextView roomName,
            @NonNull CommonButton saveButton) {
        this.root = root;
        this.editText = editText;
        this.roomName = roomName;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomNameDialogBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips construction entirely, so a caller never receives a partly
        // filled binding.
        missingId: {
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.room_name;
            AppCompatTextView roomName = ViewBindings.findChildViewById(rootView, id);
            if (roomName == null) {
                break missingId;
            }

            id = R.id.save_btn;
            CommonButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // All three lookups returned non-null here. A root that is not a ConstraintLayout
            // makes the cast throw ClassCastException.
            return new RoomNameDialogBinding((ConstraintLayout) rootView, editText, roomName,
                    saveButton);
        }
        // For example, a missing save_btn yields a message ending in its resource name, since
        // edit_text and room_name matched first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
