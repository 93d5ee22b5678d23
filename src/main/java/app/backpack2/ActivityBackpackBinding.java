/*
 * Holds typed references to the views of R.layout.activity_backpack: a root ConstraintLayout, a
 * back icon and its click area, a content layout, a CommonTabLayout, a ViewPager2 and a top
 * background view. Both inflate methods build the view tree and pass its root to bind. bind looks
 * up each required child by ID in a fixed order, then either builds the binding or throws, naming
 * the first ID it could not find. The fields are final and set only in the private constructor, so
 * a binding exists only when every child was found.
 */
package app.backpack2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.widget.CommonTabLayout;

public final class ActivityBackpackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under the ID backIv; backClickArea below is a separate view, found under
     * view_back_click_area.
     */
    @NonNull
    public final View backIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewPager2 storeViewPager;

    @NonNull
    public final View backClickArea;

    @NonNull
    public final View topBackground;

    private ActivityBackpackBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull View backIcon,
                                    @NonNull ConstraintLayout contentLayout,
                                    @NonNull CommonTabLayout tabLayout,
                                    @NonNull ViewPager2 storeViewPager,
                                    @NonNull View backClickArea,
                                    @NonNull View topBackground) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.storeViewPager = storeViewPager;
        this.backClickArea = backClickArea;
        this.topBackground = topBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackpackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build layout params from, so the
        // root's layout_ attributes are not applied and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent with attach set to false, so layout params come from parent and the call
        // returns the inflated root itself; with true it would return parent, and bind would then
        // search the wrong tree.
        View root = inflater.inflate(R.layout.activity_backpack, parent, false);
        // When attachToParent is true, parent is dereferenced, so it must not be null in that
        // case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackpackBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Labelled block: any failed lookup breaks out to the throw below and skips the
        // constructor. Checks run in field order, so if backIv and cl_content are both missing,
        // only backIv is reported.
        missingId: {
            id = R.id.backIv;
            // findChildViewById searches the descendants of rootView and returns null if none has
            // this ID.
            View backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.cl_content;
            // This cast throws ClassCastException, not the NullPointerException below, if a view
            // with this ID exists but is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.common_tab_layout;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.store_view_page;
            ViewPager2 storeViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (storeViewPager == null) {
                break missingId;
            }

            id = R.id.view_back_click_area;
            View backClickArea = ViewBindings.findChildViewById(rootView, id);
            if (backClickArea == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View topBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBackground == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ConstraintLayout.
            return new ActivityBackpackBinding((ConstraintLayout) rootView, backIcon, contentLayout,
                    tabLayout, storeViewPager, backClickArea, topBackground);
        }
        // Turns the numeric ID into its package:type/name resource string for the message; for
        // example, a missing cl_content yields a message ending in id/cl_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
