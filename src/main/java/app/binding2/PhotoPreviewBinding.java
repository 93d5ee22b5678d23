/*
 * Wraps an already inflated view, a ConstraintLayout root with one preview image child found under
 * iv_photo. There is no inflate method, so bind is the only entry point, and it throws with
 * iv_photo's name when that child is absent.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.FusionPreviewImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PhotoPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FusionPreviewImageView photoView;

    private PhotoPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FusionPreviewImageView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoPreviewBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.iv_photo;
            FusionPreviewImageView photoView = (FusionPreviewImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // The root cast requires the passed view to be a ConstraintLayout; a different root
            // type throws ClassCastException rather than the missing-view error.
            return new PhotoPreviewBinding((ConstraintLayout) rootView, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
