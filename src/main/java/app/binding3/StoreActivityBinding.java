/*
 * Binds the views of the store activity layout and can also inflate that layout itself. Both
 * inflate overloads create the view tree from R.layout.activity_store and feed its root to bind.
 * bind finds six required children under that root in a fixed order and builds the binding through
 * the private constructor, or throws NullPointerException naming the first child not found.
 * getRoot returns that root as a ConstraintLayout.
 */
package app.binding3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.widget.CommonTabLayout;
import com.lanlatix.weparty.store.R;

public final class StoreActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final CommonTabLayout commonTabLayout;

    @NonNull
    public final ViewPager2 storeViewPager;

    @NonNull
    public final View viewBackClickArea;

    @NonNull
    public final View viewBackpack;

    private StoreActivityBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout clContent,
        @NonNull CommonTabLayout commonTabLayout, @NonNull ViewPager2 storeViewPager,
        @NonNull View viewBackClickArea, @NonNull View viewBackpack) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.clContent = clContent;
        this.commonTabLayout = commonTabLayout;
        this.storeViewPager = storeViewPager;
        this.viewBackClickArea = viewBackClickArea;
        this.viewBackpack = viewBackpack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater returns the layout root rather than
        // parent; a non-null parent still supplies layout params for that root, and attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_store, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing, the exception is thrown
        // with root already added to parent.
        return bind(root);
    }

    @NonNull
    public static StoreActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If store_view_page is absent, backIv, cl_content and common_tab_layout are found and
        // then discarded, and id stays at R.id.store_view_page.
        missingId: {
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.common_tab_layout;
            CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonTabLayout == null) {
                break missingId;
            }

            id = R.id.store_view_page;
            ViewPager2 storeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (storeViewPager == null) {
                break missingId;
            }

            id = R.id.view_back_click_area;
            View viewBackClickArea = ViewBindings.findChildViewById(rootView, id);
            if (viewBackClickArea == null) {
                break missingId;
            }

            id = R.id.view_backpack;
            View viewBackpack = ViewBindings.findChildViewById(rootView, id);
            if (viewBackpack == null) {
                break missingId;
            }

            // The root is cast, not searched; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new StoreActivityBinding((ConstraintLayout) rootView, backIv, clContent,
                commonTabLayout, storeViewPager, viewBackClickArea, viewBackpack);
        }
        // Only reached by break, so id names the first missing child in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
