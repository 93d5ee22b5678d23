/*
 * Holds typed references to a home layout under a ConstraintLayout root: a top container, a tab
 * layout, create and reward image buttons, a skinned top background and a pager. Only bind is
 * provided, so the caller supplies an already inflated tree. bind resolves the six children one by
 * one in a fixed order and throws NullPointerException on the first ID it cannot find, so later
 * IDs go unchecked once one fails.
 */
package app.party.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.widget.CommonHomeTabLayout;
import com.lanlatix.weparty.party.R;
import com.lanlatix.weparty.widget.skin.SkinView;

/**
 * A view binding for the party home layout.
 */
public final class PartyHomeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A nested ConstraintLayout, separate from root. Lookups search the whole tree under root, so
     * views inside this container are found the same way.
     */
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final CommonHomeTabLayout tabLayout;
    @NonNull
    public final AppCompatImageView createButton;
    @NonNull
    public final AppCompatImageView rewardButton;
    @NonNull
    public final SkinView topBackground;
    @NonNull
    public final ViewPager2 pager;

    private PartyHomeBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout topLayout,
        @NonNull CommonHomeTabLayout tabLayout,
        @NonNull AppCompatImageView createButton,
        @NonNull AppCompatImageView rewardButton,
        @NonNull SkinView topBackground,
        @NonNull ViewPager2 pager) {
        this.root = root;
        this.topLayout = topLayout;
        this.tabLayout = tabLayout;
        this.createButton = createButton;
        this.rewardButton = rewardButton;
        this.topBackground = topBackground;
        this.pager = pager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Lookup order is top layout, tab layout, create, reward, top background, pager. If both
     * iv_create and iv_reward were absent, the message would report only iv_create's resource
     * name.
     */
    @NonNull
    public static PartyHomeBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.cl_top;
        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
        if (topLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.common_tab_layout;
        CommonHomeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_create;
        AppCompatImageView createButton = ViewBindings.findChildViewById(rootView, id);
        if (createButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_reward;
        AppCompatImageView rewardButton = ViewBindings.findChildViewById(rootView, id);
        if (rewardButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_top_bg;
        SkinView topBackground = ViewBindings.findChildViewById(rootView, id);
        if (topBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.party_list_view_page;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Children must be passed in the constructor's parameter order. The two image buttons
        // share a type, so swapping them would still compile.
        return new PartyHomeBinding(
                (ConstraintLayout) rootView,
                topLayout,
                tabLayout,
                createButton,
                rewardButton,
                topBackground,
                pager);
    }
}
