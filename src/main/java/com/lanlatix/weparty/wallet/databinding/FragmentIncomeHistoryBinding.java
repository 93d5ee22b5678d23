/*
 * Binds the income history layout, fragment_income_history, with the same two ids as the
 * consumption history binding. inflate makes the tree and adds it to a parent only when asked,
 * then bind finds refresh_layout and recycler_view under the root.
 */
package com.lanlatix.weparty.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** Binding of the order history's income history page (layout fragment_income_history): the diamonds received, a pull-to-refresh list. */
public final class FragmentIncomeHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentIncomeHistoryBinding(ConstraintLayout rootView, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIncomeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_income_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIncomeHistoryBinding bind(@NonNull View rootView) {
        // views[0] goes to refreshLayout and views[1] to recyclerView, so the two lists must stay
        // in the same order.
        int[] ids = {R.id.refresh_layout, R.id.recycler_view};
        View[] views = new View[2];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view with the right id but another class throws ClassCastException here rather than
        // the NullPointerException above.
        return new FragmentIncomeHistoryBinding((ConstraintLayout) rootView, (SmartRefreshLayout) views[0], (RecyclerView) views[1]);
    }
}
