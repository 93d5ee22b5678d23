/*
 * Wraps the layout_common_home_tab_layout view tree, whose root must be a ConstraintLayout, and
 * holds its single TabLayout child. inflate creates the tree detached, attaches it to parent only
 * on request, then hands the root to bind. bind resolves the tab layout by id or throws with the
 * missing id's name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CommonTabLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout commonTabLayout;

    private CommonTabLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout commonTabLayout) {
        this.rootView = rootView;
        this.commonTabLayout = commonTabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the explicit addView below adds the
        // root once; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_common_home_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTabLayoutBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.common_tab_layout;
            TabLayout commonTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (commonTabLayout == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a ConstraintLayout; any other root
            // type throws ClassCastException instead of the missing-view error.
            return new CommonTabLayoutBinding((ConstraintLayout) rootView, commonTabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
