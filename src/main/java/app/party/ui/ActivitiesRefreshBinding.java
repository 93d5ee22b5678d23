/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView with ID activities_rv.
 * bind takes a view already built by the caller, finds the list inside it, and casts the root.
 */
package app.party.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.party.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitiesRefreshBinding implements ViewBinding {

    /**
     * root and refreshLayout hold the same SmartRefreshLayout instance.
     */
    @NonNull
    public final SmartRefreshLayout root;

    @NonNull
    public final RecyclerView activitiesRv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ActivitiesRefreshBinding(@NonNull SmartRefreshLayout root, @NonNull RecyclerView activitiesRv, @NonNull SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.activitiesRv = activitiesRv;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitiesRefreshBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.activities_rv;
            RecyclerView activitiesRv = ViewBindings.findChildViewById(view, id);
            // Without the list, the exception names activities_rv by its resource name.
            if (activitiesRv == null) {
                break missingId;
            }

            // The root itself is the refresh layout, so no lookup is needed; a root of another
            // type throws ClassCastException here.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;

            return new ActivitiesRefreshBinding((SmartRefreshLayout) view, activitiesRv, refreshLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
