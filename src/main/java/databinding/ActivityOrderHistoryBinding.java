/*
 * Binds the order history screen's CommonTabLayout and ViewPager2 under a ConstraintLayout root.
 * inflate defers to bind, which checks both IDs in a loop, throws on the first one absent, and
 * only then casts the found views into the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.lanlatix.weparty.commonui.widget.CommonTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of the order history screen (layout activity_order_history): its tabs and pages. */
public final class ActivityOrderHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTabLayout commonTabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityOrderHistoryBinding(ConstraintLayout rootView, CommonTabLayout commonTabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.commonTabLayout = commonTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
        // Order matters: views[i] is filled from ids[i], and the constructor call below reads
        // index 0 as the tab layout and index 1 as the pager, so adding an ID means growing both
        // arrays and that call together.
        int[] ids = {R.id.common_tab_layout, R.id.view_pager};
        View[] views = new View[2];
        for (int i = 0; i < ids.length; i++) {
            // With view_pager missing, common_tab_layout passes at i = 0, then views[1] is null at
            // i = 1 and the message names view_pager.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Casts happen only after both lookups succeed, so a view of the wrong class or a
        // non-ConstraintLayout root throws ClassCastException here.
        return new ActivityOrderHistoryBinding((ConstraintLayout) rootView, (CommonTabLayout) views[0], (ViewPager2) views[1]);
    }
}
