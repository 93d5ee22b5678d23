/*
 * Binds one privilege list item: an icon, a label and a background view under a ConstraintLayout
 * root. inflate creates the item_level_privileges_list_item layout, attaches it only if asked, and
 * passes the result to bind. bind resolves the three children and throws, naming the first one
 * missing.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.level.R;

public final class LevelPrivilegeItemBinding implements ViewBinding {
    /**
     * bg is typed as a plain View, so any view class under v_bg is accepted.
     */
    @NonNull
    public final View bg;
    @NonNull
    public final AppCompatImageView privilegeIcon;
    @NonNull
    public final AppCompatTextView privilegeText;
    @NonNull
    public final ConstraintLayout rootView;

    private LevelPrivilegeItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView privilegeIcon, @NonNull AppCompatTextView privilegeText, @NonNull View bg) {
        this.rootView = rootView;
        this.privilegeIcon = privilegeIcon;
        this.privilegeText = privilegeText;
        this.bg = bg;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LevelPrivilegeItemBinding bind(@NonNull View rootView) {
        // Holds the id currently looked up, so a missing view can be reported by name.
        int id = R.id.iv_privilege;
        AppCompatImageView privilegeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (privilegeIcon != null) {
            id = R.id.tv_privilege;
            AppCompatTextView privilegeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (privilegeText != null) {
                id = R.id.v_bg;
                // There is no cast here, so this step can fail only when no view with the v_bg id
                // exists, never because of its class.
                View bg = ViewBindings.findChildViewById(rootView, id);
                if (bg != null) {
                    return new LevelPrivilegeItemBinding((ConstraintLayout) rootView, privilegeIcon, privilegeText, bg);
                }
            }
        }
        // Example: if the icon and text are found but v_bg is absent, id is left at R.id.v_bg and
        // the message names v_bg.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LevelPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params, with attach false.
        // The later addView is what attaches the item, and it needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_level_privileges_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
