/*
 * Holds typed references to a layout's ConstraintLayout root, its pager and its tab layout. Only
 * bind is provided, so the caller inflates the view tree elsewhere and passes its root in. bind
 * looks up the pager first, then the tab layout, and throws NullPointerException naming the first
 * ID it cannot find.
 */
package app.party.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.widget.CommonTabLayout;
import com.lanlatix.weparty.party.R;

/**
 * A view binding for the party activities layout.
 */
public final class PartyActivitiesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final CommonTabLayout tabLayout;

    private PartyActivitiesBinding(
        @NonNull ConstraintLayout root,
        @NonNull ViewPager2 pager,
        @NonNull CommonTabLayout tabLayout) {
        this.root = root;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PartyActivitiesBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.activities_vp;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tab_layout;
        CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast needs the given root itself to be a ConstraintLayout. Any other root type
        // throws ClassCastException here, after both children were found.
        return new PartyActivitiesBinding((ConstraintLayout) rootView, pager, tabLayout);
    }
}
