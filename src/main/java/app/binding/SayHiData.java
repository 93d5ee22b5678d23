/*
 * Binds a share panel whose root is a ConstraintLayout holding a title container, a top image and
 * a RecyclerView. bind casts the root first, then looks up the three children by id. If any child
 * is absent, it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.operation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SayHiData implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Refers to the same object as root, since bind fills both from rootView.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final AppCompatImageView ivShareTop;

    @NonNull
    public final RecyclerView rvShare;

    private SayHiData(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ConstraintLayout clTitle, @NonNull AppCompatImageView ivShareTop, @NonNull RecyclerView rvShare) {
        this.root = rootView;
        this.layout = layout;
        this.clTitle = clTitle;
        this.ivShareTop = ivShareTop;
        this.rvShare = rvShare;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SayHiData bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type fails with a
            // ClassCastException even when children are also missing.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            id = R.id.cl_title;
            ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.iv_share_top;
            AppCompatImageView ivShareTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivShareTop == null) {
                break missingId;
            }

            id = R.id.rv_share;
            RecyclerView rvShare = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvShare == null) {
                break missingId;
            }

            // rootView is cast a second time here; the result is the same object as layout, so
            // root and layout always point to one view.
            return new SayHiData((ConstraintLayout) rootView, layout, clTitle, ivShareTop,
                    rvShare);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
