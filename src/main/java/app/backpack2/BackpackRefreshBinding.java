/*
 * Binds a layout rooted at a ConstraintLayout that holds a SmartRefreshLayout and a RecyclerView,
 * exposing both as final fields. Only bind is offered. It checks refresh_layout first, then
 * rv_backpack, and throws for the first one absent instead of returning a partly filled binding.
 */
package app.backpack2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.backpack.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BackpackRefreshBinding implements ViewBinding {
     @NonNull
     public final ConstraintLayout root;

     @NonNull
     public final SmartRefreshLayout refreshLayout;

     @NonNull
     public final RecyclerView backpackList;

  private BackpackRefreshBinding(@NonNull ConstraintLayout root,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView backpackList) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.backpackList = backpackList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BackpackRefreshBinding bind(@NonNull View view) {
     int id;
    missingId: {
      id = R.id.refresh_layout;
      // A null result from findChildViewById is the only signal that the child is absent under the
      // given view.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_backpack;
      RecyclerView backpackList = ViewBindings.findChildViewById(view, R.id.rv_backpack);
      if (backpackList == null) {
        break missingId;
      }

      // The unchecked cast requires the passed view to be the ConstraintLayout root of this
      // layout, not one of its children.
      return new BackpackRefreshBinding((ConstraintLayout) view, refreshLayout, backpackList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
