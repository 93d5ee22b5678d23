/*
 * Binds the activity_wallet layout: a top ConstraintLayout, the TextViews under close_button and
 * order_history_button, a CommonTabLayout and a ViewPager2. inflate creates the tree and hands it
 * to bind, which resolves five ids in one pass. bind throws for the first one missing; otherwise
 * the private constructor stores the views as typed public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.lanlatix.weparty.commonui.widget.CommonTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of the wallet screen (layout activity_wallet): its top bar, tabs and pages. */
public final class WalletBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final TextView orderHistoryButton;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private WalletBinding(ConstraintLayout rootView, ConstraintLayout clTop, TextView closeButton, TextView orderHistoryButton, CommonTabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.closeButton = closeButton;
        this.orderHistoryButton = orderHistoryButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
        // A detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so parent only lends layout params; a true
        // attachToParent with a null parent throws on addView below.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.cl_top, R.id.close_button, R.id.order_history_button, R.id.tab_layout, R.id.view_pager};
        // There are five slots for five ids; since the loop runs over ids, a longer ids array
        // would overrun this one.
        View[] views = new View[5];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                // Example: if tab_layout is absent, the loop reaches i of 3 and throws with that
                // name, and the views for cl_top through order_history_button are discarded.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The casts follow the order of ids, so a view of an unexpected type under, say,
        // view_pager fails with ClassCastException instead of the missing-view message.
        return new WalletBinding((ConstraintLayout) rootView, (ConstraintLayout) views[0], (TextView) views[1], (TextView) views[2], (CommonTabLayout) views[3], (ViewPager2) views[4]);
    }
}
