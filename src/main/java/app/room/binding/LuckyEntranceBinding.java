/*
 * Inflates a layout with a ShapeableImageView and a BaseTextView under a ConstraintLayout root,
 * and keeps references to both. inflate creates the tree detached, adds it to the parent only when
 * asked, and passes the tree's own root to bind. bind fails fast with the name of the first
 * missing id.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.room.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LuckyEntranceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView ivEntrance;

    @NonNull
    public final BaseTextView tvEntrance;

    private LuckyEntranceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView ivEntrance, @NonNull BaseTextView tvEntrance) {
        this.rootView = rootView;
        this.ivEntrance = ivEntrance;
        this.tvEntrance = tvEntrance;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null; it is passed here only so the inflater can create matching layout
        // params, and attaching is left to the check below.
        View root = inflater.inflate(R.layout.item_game_center_entrance_lucky, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LuckyEntranceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // iv_entrance is checked before tv_entrance, so if both are missing the message names
            // iv_entrance.
            id = R.id.iv_entrance;
            ShapeableImageView ivEntrance = ViewBindings.findChildViewById(rootView, id);
            if (ivEntrance == null) {
                break missingId;
            }

            id = R.id.tv_entrance;
            BaseTextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
            if (tvEntrance == null) {
                break missingId;
            }

            // The root cast follows both lookups; a root that is not a ConstraintLayout fails here
            // with ClassCastException.
            return new LuckyEntranceBinding((ConstraintLayout) rootView, ivEntrance, tvEntrance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
