/*
 * Holds the views of the activity_party_square layout: a ConstraintLayout root with a tab layout,
 * a back view and a ViewPager2. Both inflate overloads funnel into the three-argument one, which
 * inflates the tree and hands it to bind. bind looks up the three children in order and throws
 * naming the first one missing. It casts the root last.
 */
package app.party.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.widget.CommonTabLayout;
import com.lanlatix.weparty.party.R;

public final class ActivityPartySquareBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * Typed as a plain View, so any widget with the view_back ID satisfies the lookup.
     */
    @NonNull
    public final View viewBack;

    @NonNull
    public final ViewPager2 viewPage;

    private ActivityPartySquareBinding(@NonNull ConstraintLayout root, @NonNull CommonTabLayout tabLayout, @NonNull View viewBack, @NonNull ViewPager2 viewPage) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewBack = viewBack;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPartySquareBinding bind(@NonNull View view) {
        // Tracks the ID last tried so the exception after the block can name it; for example, a
        // layout with tab_layout but without view_back reports view_back.
        int id;
        missingId: {
            id = R.id.tab_layout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_back;
            View viewBack = ViewBindings.findChildViewById(view, id);
            if (viewBack == null) {
                break missingId;
            }

            id = R.id.view_page;
            ViewPager2 viewPage = ViewBindings.findChildViewById(view, id);
            if (viewPage == null) {
                break missingId;
            }

            return new ActivityPartySquareBinding((ConstraintLayout) view, tabLayout, viewBack, viewPage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent the inflater supplies no parent layout parameters and nothing is
     * attached.
     */
    @NonNull
    public static ActivityPartySquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPartySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView below, which needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.activity_party_square, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
