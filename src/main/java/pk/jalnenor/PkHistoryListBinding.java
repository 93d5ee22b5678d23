/*
 * Binds a root the caller has already inflated to its two required children, an empty/error view
 * and a RecyclerView, since only bind is offered. The labeled block checks empty_view before
 * rv_history and reports the first absent ID by resource name in a NullPointerException.
 */
package pk.jalnenor;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.pk.R;

public final class PkHistoryListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyErrorView emptyView;

    @NonNull
    public final RecyclerView rvHistory;

    private PkHistoryListBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonEmptyErrorView emptyView, @NonNull RecyclerView rvHistory) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.rvHistory = rvHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull PkHistoryListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_view;
            CommonEmptyErrorView emptyView = (CommonEmptyErrorView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.rv_history;
            RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            // Both children were found; the root cast throws ClassCastException if the root is not
            // a ConstraintLayout.
            return new PkHistoryListBinding((ConstraintLayout) rootView, emptyView, rvHistory);
        }
        // id still holds whichever lookup failed, so the message names rv_history only when
        // empty_view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
