/*
 * Wraps an order history row with seven typed child views, including a reason container and its
 * text. Only the three-argument inflate exists. It builds the row from
 * R.layout.layout_game_coins_consumption_history_item and passes it to bind. bind fills a view
 * array from a parallel id array, throws on the first absent id, then casts by index into the
 * private constructor. rootView is public as well as returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of an order history record row (layout layout_game_coins_consumption_history_item): its title, amount, order id, time, balance and reason. */
public final class ItemGameCoinsRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvOrderId;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final LinearLayout layoutReason;

    @NonNull
    public final TextView tvReason;

    private ItemGameCoinsRecordBinding(LinearLayout rootView, TextView tvTitle, TextView tvAmount, TextView tvOrderId, TextView tvTime, TextView tvBalance, LinearLayout layoutReason, TextView tvReason) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvAmount = tvAmount;
        this.tvOrderId = tvOrderId;
        this.tvTime = tvTime;
        this.tvBalance = tvBalance;
        this.layoutReason = layoutReason;
        this.tvReason = tvReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameCoinsRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters. With attachToParent true the root is added
        // by hand, so a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_game_coins_consumption_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCoinsRecordBinding bind(@NonNull View rootView) {
        // The index order is the constructor's argument order: 0 tv_title, 1 tv_amount, 2
        // tv_order_id, 3 tv_time, 4 tv_balance, 5 layout_reason, 6 tv_reason.
        int[] ids = {R.id.tv_title, R.id.tv_amount, R.id.tv_order_id, R.id.tv_time, R.id.tv_balance, R.id.layout_reason, R.id.tv_reason};
        // The size 7 is kept equal to the number of ids by hand.
        View[] views = new View[7];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Index 5 is cast to LinearLayout and the other children to TextView. A reordered ids
        // array would produce ClassCastException here or pass the wrong views to the fields.
        return new ItemGameCoinsRecordBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (LinearLayout) views[5], (TextView) views[6]);
    }
}
