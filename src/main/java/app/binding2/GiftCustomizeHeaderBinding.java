/*
 * Binds the custom gift header: inflate builds the layout and gives its root to bind. bind finds
 * the icon, the status text, an operation container and two text buttons, then casts the root to
 * ConstraintLayout. rootView is public and final, so callers can reach the root as a field as well
 * as through getRoot. A missing view throws before any binding exists, naming the first ID not
 * found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * Binding of the gift panel's custom-gift header (layout gift_customize_header): the gift kind's
 * icon, the custom gift's status, and its operations (edit, and settings or extend).
 */
public final class GiftCustomizeHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final ConstraintLayout clOperation;

    @NonNull
    public final TextView btnEdit;

    @NonNull
    public final TextView btnSetting;

    private GiftCustomizeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvStatus, @NonNull ConstraintLayout clOperation, @NonNull TextView btnEdit,
            @NonNull TextView btnSetting) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvStatus = tvStatus;
        this.clOperation = clOperation;
        this.btnEdit = btnEdit;
        this.btnSetting = btnSetting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftCustomizeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. The root is added below when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.gift_customize_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftCustomizeHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in field order and stop at the first null. Say iv_icon and tv_status are
        // present but cl_operation is not: id is cl_operation when the block breaks, so the
        // message ends with its resource name, and btn_edit and btn_setting are skipped.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.cl_operation;
            ConstraintLayout clOperation = ViewBindings.findChildViewById(rootView, id);
            if (clOperation == null) {
                break missingId;
            }
            id = R.id.btn_edit;
            TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }
            id = R.id.btn_setting;
            TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting == null) {
                break missingId;
            }
            // Runs only after all five lookups succeed; the cast throws ClassCastException for a
            // root of another type.
            return new GiftCustomizeHeaderBinding((ConstraintLayout) rootView, ivIcon, tvStatus, clOperation,
                    btnEdit, btnSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
