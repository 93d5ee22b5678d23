/*
 * Wraps an exchange cell whose three text views are found through parallel arrays of ids and
 * views. Both inflate methods build the cell from R.layout.item_exchange and pass it to bind. bind
 * checks that every id is present before it casts the root to ConstraintLayout and the children to
 * TextView. rootView is public here as well as returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of an exchange cell (layout item_exchange): what is got, what it costs, and the exchange button. */
public final class ItemExchangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvExchange;

    private ItemExchangeBinding(ConstraintLayout rootView, TextView tvCoin, TextView tvCount, TextView tvExchange) {
        this.rootView = rootView;
        this.tvCoin = tvCoin;
        this.tvCount = tvCount;
        this.tvExchange = tvExchange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters. A true attach flag adds the root by hand, so
        // the parent must not be null then.
        View root = inflater.inflate(R.layout.item_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeBinding bind(@NonNull View rootView) {
        // The order tv_coin, tv_count, tv_exchange matches views[0], views[1], views[2] and the
        // constructor's tvCoin, tvCount, tvExchange.
        int[] ids = {R.id.tv_coin, R.id.tv_count, R.id.tv_exchange};
        View[] views = new View[3];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // For example, if tv_count is missing, the loop throws at i = 1 and never looks up
            // tv_exchange.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // All three casts are explicit. A non-TextView with one of these ids throws
        // ClassCastException only after every lookup has passed.
        return new ItemExchangeBinding((ConstraintLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2]);
    }
}
