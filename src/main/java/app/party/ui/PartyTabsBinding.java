/*
 * Holds typed references for a tabbed layout under a ConstraintLayout root: a tab layout, a create
 * view, a pager and a treasure chest view. Only bind is provided, so the view tree is inflated by
 * the caller. bind looks the children up in a fixed order and throws NullPointerException naming
 * the first absent ID, so every field of a returned binding is non-null.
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
 * A view binding for the party tabs layout.
 */
public final class PartyTabsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonTabLayout tabLayout;
    /**
     * createView and treasureChestView are plain Views, so any view class with these IDs satisfies
     * bind.
     */
    @NonNull
    public final View createView;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final View treasureChestView;

    private PartyTabsBinding(
        @NonNull ConstraintLayout root,
        @NonNull CommonTabLayout tabLayout,
        @NonNull View createView,
        @NonNull ViewPager2 pager,
        @NonNull View treasureChestView) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.createView = createView;
        this.pager = pager;
        this.treasureChestView = treasureChestView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PartyTabsBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.tab_layout;
        CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.view_create;
        View createView = ViewBindings.findChildViewById(rootView, id);
        if (createView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.view_page;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Checked last, so it is reached only when the three earlier IDs were all found.
        id = R.id.view_treasure_chest;
        View treasureChestView = ViewBindings.findChildViewById(rootView, id);
        if (treasureChestView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root must itself be a ConstraintLayout. Otherwise the cast throws ClassCastException
        // after all four children were found.
        return new PartyTabsBinding(
                (ConstraintLayout) rootView,
                tabLayout,
                createView,
                pager,
                treasureChestView);
    }
}
