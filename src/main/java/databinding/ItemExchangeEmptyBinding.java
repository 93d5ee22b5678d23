/*
 * Wraps the empty or error row with its single child view. Both inflate methods use
 * R.layout.item_exchange_empty and pass the tree to bind. bind uses a one-entry id array and a
 * matching view array, and throws if the child is absent. It then casts the root to
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of the empty or error row of a wallet list (layout item_exchange_empty). */
public final class ItemExchangeEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonEmptyErrorView emptyErrorView;

    private ItemExchangeEmptyBinding(ConstraintLayout rootView, CommonEmptyErrorView emptyErrorView) {
        this.rootView = rootView;
        this.emptyErrorView = emptyErrorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExchangeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached row with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExchangeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_exchange_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExchangeEmptyBinding bind(@NonNull View rootView) {
        // One id and a view array of size 1. Adding a view here means growing both and the
        // constructor together.
        int[] ids = {R.id.empty_error_view};
        View[] views = new View[1];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // emptyErrorView is taken from index 0. A view of another class with this id throws
        // ClassCastException.
        return new ItemExchangeEmptyBinding((ConstraintLayout) rootView, (CommonEmptyErrorView) views[0]);
    }
}
