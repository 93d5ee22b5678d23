/*
 * Binds a gift panel header layout. inflate creates it unattached and passes the root to bind,
 * which finds the close button and then the instruction list by id under that root. Nested checks
 * take the place of a labeled block with the same result: both views found gives a binding,
 * otherwise an exception names the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.recycleview.AutoRollRecycleView;

/** Binding of the gift panel's header (layout gift_panel_header): the gift's rolling instructions and a close button. */
public final class GiftPanelHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final AutoRollRecycleView rvInstruction;

    private GiftPanelHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull AutoRollRecycleView rvInstruction) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvInstruction = rvInstruction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftPanelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gift_panel_header, parent, false);
        // parent must be non-null when attachToParent is true; inflating unattached keeps root as
        // the inflated view, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftPanelHeaderBinding bind(@NonNull View rootView) {
        // id is reassigned only after iv_close is found, so on failure it names iv_close if that
        // was absent and rv_instruction otherwise.
        int id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.rv_instruction;
            AutoRollRecycleView rvInstruction = ViewBindings.findChildViewById(rootView, id);
            if (rvInstruction != null) {
                // The root must be a ConstraintLayout for this cast.
                return new GiftPanelHeaderBinding((ConstraintLayout) rootView, ivClose, rvInstruction);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
