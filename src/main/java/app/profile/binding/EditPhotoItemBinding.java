/*
 * Gives typed access to one photo edit item: a ConstraintLayout root holding an add panel, a photo
 * panel, a delete view, a network image and a selection background. inflate creates the item
 * without attaching it, optionally adds it to parent, and hands it to bind. bind resolves all five
 * children by ID and throws on the first one it cannot find.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.profile.R;

public final class EditPhotoItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Field names differ from their IDs: addPanel comes from cl_add, photoLayout from cl_photo and
     * deleteButton from iv_delete.
     */
    @NonNull
    public final ConstraintLayout addPanel;

    @NonNull
    public final ConstraintLayout photoLayout;

    /**
     * deleteButton and viewSelectedBg are typed as plain View. bind does no cast for them, so a
     * widget of any class with those IDs is accepted.
     */
    @NonNull
    public final View deleteButton;

    @NonNull
    public final NetworkImageView ivPhoto;

    @NonNull
    public final View viewSelectedBg;

    private EditPhotoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addPanel,
                                 @NonNull ConstraintLayout photoLayout, @NonNull View deleteButton,
                                 @NonNull NetworkImageView ivPhoto, @NonNull View viewSelectedBg) {
        this.rootView = rootView;
        this.addPanel = addPanel;
        this.photoLayout = photoLayout;
        this.deleteButton = deleteButton;
        this.ivPhoto = ivPhoto;
        this.viewSelectedBg = viewSelectedBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false keeps the returned view as the item root that bind casts to
        // ConstraintLayout. With attachToParent true, parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.layout_profile_edit_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditPhotoItemBinding bind(@NonNull View rootView) {
        // Breaks out on the first missing child so its ID can be reported.
        int id;
        // id is reassigned before each lookup, so a break leaves it on the missing child. The
        // order is cl_add, cl_photo, iv_delete, iv_photo, view_selected_bg, and only the first
        // absent one is reported.
        missingId: {
            id = R.id.cl_add;
            ConstraintLayout addPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (addPanel == null) {
                break missingId;
            }

            id = R.id.cl_photo;
            ConstraintLayout photoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            View deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            NetworkImageView ivPhoto = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.view_selected_bg;
            View viewSelectedBg = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectedBg == null) {
                break missingId;
            }

            // Reached only after all five lookups returned non-null. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new EditPhotoItemBinding((ConstraintLayout) rootView, addPanel, photoLayout, deleteButton,
                    ivPhoto, viewSelectedBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
