/*
 * Gives typed access to the fragment_rank_list layout: its refresh layout and list, plus three
 * included rows, each wrapped in its own binding. bind checks the direct views first and then each
 * include's root by id, in declaration order. The first one absent stops the lookup and throws
 * with that id's resource name. Each include's root is handed to that row's binding, so the row's
 * inner views are reached through myRankItem, myCoupleItem and myFamilyItem. All three row
 * bindings are built whichever ranking the screen shows.
 */
package com.lanlatix.weparty.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyRankItemBinding myRankItem;

  @NonNull
  public final MyCoupleRankItemBinding myCoupleItem;

  @NonNull
  public final MyFamilyRankItemBinding myFamilyItem;

  private FragmentRankListBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull MyRankItemBinding myRankItem, @NonNull MyCoupleRankItemBinding myCoupleItem, @NonNull MyFamilyRankItemBinding myFamilyItem) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.myRankItem = myRankItem;
    this.myCoupleItem = myCoupleItem;
    this.myFamilyItem = myFamilyItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a requested parent is joined by addView below.
    View root = inflater.inflate(R.layout.fragment_rank_list, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankListBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, which the throw below reports when a check breaks out.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is rv_rank_list, while the field is named recyclerView.
      id = R.id.rv_rank_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_my_rank;
      View myRankItemView = ViewBindings.findChildViewById(rootView, id);
      if (myRankItemView == null) {
        break missingId;
      }
      // Only the include's own id is checked here; its children are looked up by
      // MyRankItemBinding.bind.
      MyRankItemBinding myRankItem = MyRankItemBinding.bind(myRankItemView);

      id = R.id.layout_my_couple_rank;
      View myCoupleItemView = ViewBindings.findChildViewById(rootView, id);
      if (myCoupleItemView == null) {
        break missingId;
      }
      // Same pattern for the couple row: the include is found by layout_my_couple_rank and bound
      // by its own binding class.
      MyCoupleRankItemBinding myCoupleItem = MyCoupleRankItemBinding.bind(myCoupleItemView);

      id = R.id.layout_my_family_rank;
      View myFamilyItemView = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyItemView == null) {
        break missingId;
      }
      // Same pattern for the family row, the last lookup before the constructor.
      MyFamilyRankItemBinding myFamilyItem = MyFamilyRankItemBinding.bind(myFamilyItemView);

      // Reached only when all five lookups succeed; any missing include aborts the whole bind.
      return new FragmentRankListBinding((ConstraintLayout) rootView, refreshLayout, recyclerView, myRankItem, myCoupleItem, myFamilyItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
