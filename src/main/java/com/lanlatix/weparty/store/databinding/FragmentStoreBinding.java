/*
 * Binds an already inflated store page layout to typed fields. bind looks up the pull-to-refresh
 * and the list by id under the given root, and the private constructor only stores what bind
 * found. The caller inflates the layout itself and passes its root, which bind casts to
 * ConstraintLayout.
 */
package com.lanlatix.weparty.store.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.store.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of fragment_store: a store page's goods list under its pull-to-refresh. */
public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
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
  public static FragmentStoreBinding bind(@NonNull View view) {
    int id;
    // The labelled block sends each failed lookup to one shared error path, with id still holding
    // the id that failed. Only a full success returns from inside the block.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new FragmentStoreBinding((ConstraintLayout) view, refreshLayout, recyclerView);
    }
    // getResourceName turns the failing id into its resource name for the message, such as the
    // list's name when the refresh layout was found but the list was not.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
