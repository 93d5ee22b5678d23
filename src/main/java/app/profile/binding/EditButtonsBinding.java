/*
 * Wraps an already inflated edit-buttons layout. bind finds three text views by ID, in the order
 * cancel, edit profile, edit title, and stores them with the ConstraintLayout root. The first
 * child not found stops the lookups and is reported by resource name in a NullPointerException.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.profile.R;

public final class EditButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView btnEditProfile;

    @NonNull
    public final AppCompatTextView btnEditTitle;

    private EditButtonsBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatTextView btnCancel,
                               @NonNull AppCompatTextView btnEditProfile,
                               @NonNull AppCompatTextView btnEditTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnEditProfile = btnEditProfile;
        this.btnEditTitle = btnEditTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditButtonsBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id tracks the lookup in progress so the message after the block names the missing child.
        // When several are absent, btn_cancel is checked and reported first.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatTextView btnCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_edit_profile;
            AppCompatTextView btnEditProfile = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnEditProfile == null) {
                break missingId;
            }

            id = R.id.btn_edit_title;
            AppCompatTextView btnEditTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnEditTitle == null) {
                break missingId;
            }

            // The root passed in must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new EditButtonsBinding((ConstraintLayout) rootView, btnCancel, btnEditProfile,
                    btnEditTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
