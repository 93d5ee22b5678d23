/*
 * Binds a discount layout's four required child views, plus the root, into final fields so they
 * are read without further lookups. bind finds each child under the given root in a fixed order
 * and returns a complete binding through the private constructor, or throws NullPointerException
 * naming the first view not found.
 */
package app.binding3;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.module.profile.view.UserIdView;
import com.lanlatix.weparty.store.R;

public final class DiscountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView buyBtn;

    @NonNull
    public final RecyclerView discountList;

    @NonNull
    public final UserIdView goodId;

    @NonNull
    public final View viewTopBg;

    private DiscountBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView buyBtn,
        @NonNull RecyclerView discountList, @NonNull UserIdView goodId, @NonNull View viewTopBg) {
        this.rootView = rootView;
        this.buyBtn = buyBtn;
        this.discountList = discountList;
        this.goodId = goodId;
        this.viewTopBg = viewTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If buy_btn is missing, the block is left at once with id set to R.id.buy_btn, and the
        // three later lookups never run.
        missingId: {
            id = R.id.buy_btn;
            AppCompatTextView buyBtn = ViewBindings.findChildViewById(rootView, id);
            if (buyBtn == null) {
                break missingId;
            }

            id = R.id.discount_list;
            RecyclerView discountList = ViewBindings.findChildViewById(rootView, id);
            if (discountList == null) {
                break missingId;
            }

            id = R.id.good_id;
            UserIdView goodId = ViewBindings.findChildViewById(rootView, id);
            if (goodId == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View viewTopBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBg == null) {
                break missingId;
            }

            // Casting the root requires a ConstraintLayout; a root of any other type throws
            // ClassCastException even after all four lookups succeed.
            return new DiscountBinding((ConstraintLayout) rootView, buyBtn, discountList, goodId,
                viewTopBg);
        }
        // The message carries the resource name of id, which after a break is the first view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
