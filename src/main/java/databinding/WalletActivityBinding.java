/*
 * Binds the activity_google_wallet layout, holding its QMUITopBar and the recharge RecyclerView
 * next to the ConstraintLayout root. Either inflate overload ends in bind, which looks up both ids
 * in order and builds the binding only when both are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of the store wallet screen (layout activity_google_wallet): its top bar and the recharge list. */
public final class WalletActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QMUITopBar topBar;

    @NonNull
    public final RecyclerView rvRechargeList;

    private WalletActivityBinding(ConstraintLayout rootView, QMUITopBar topBar, RecyclerView rvRechargeList) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.rvRechargeList = rvRechargeList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching happens next and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.activity_google_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletActivityBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.top_bar, R.id.rv_recharge_list};
        // The slot count matches the two ids, so adding an id means raising this count and
        // extending the constructor call.
        View[] views = new View[2];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Slot 0 holds top_bar and slot 1 holds rv_recharge_list, following the order of ids; the
        // root cast requires the layout's top view to be a ConstraintLayout.
        return new WalletActivityBinding((ConstraintLayout) rootView, (QMUITopBar) views[0], (RecyclerView) views[1]);
    }
}
