/*
 * Wraps one inflated recharge product cell and gives typed access to its image and four text
 * views. Both inflate overloads end in bind, and bind can also be called directly on a view
 * already inflated from item_recharge_product. bind looks up each child by ID and hands the found
 * views to the private constructor. If a child is absent, it throws a NullPointerException naming
 * the first absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanlatix.frame.image.view.NetworkImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of a recharge product cell (layout item_recharge_product). */
public final class ItemRechargeProductBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final NetworkImageView ivRecharge;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPromotionAddCount;

    @NonNull
    public final TextView tvFirstCharge;

    private ItemRechargeProductBinding(ConstraintLayout rootView, NetworkImageView ivRecharge, TextView tvCoin, TextView tvPrice, TextView tvPromotionAddCount, TextView tvFirstCharge) {
        this.rootView = rootView;
        this.ivRecharge = ivRecharge;
        this.tvCoin = tvCoin;
        this.tvPrice = tvPrice;
        this.tvPromotionAddCount = tvPromotionAddCount;
        this.tvFirstCharge = tvFirstCharge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container until
        // one adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters that fit it.
        // Attaching is left to the next step, where attachToParent true with a null parent fails
        // on addView.
        View root = inflater.inflate(R.layout.item_recharge_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeProductBinding bind(@NonNull View rootView) {
        // Position matters here: views[i] is filled from ids[i], and the constructor reads
        // views[0] to views[4] by index. Adding or moving an ID means changing the array size and
        // every cast below to match.
        int[] ids = {R.id.iv_recharge, R.id.tv_coin, R.id.tv_price, R.id.tv_promotion_add_count, R.id.tv_first_charge};
        View[] views = new View[5];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first null, so with tv_price and tv_first_charge both absent
            // only tv_price is named.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A root that is not a ConstraintLayout, or a child whose type differs from its cast,
        // fails here with a ClassCastException.
        return new ItemRechargeProductBinding((ConstraintLayout) rootView, (NetworkImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
