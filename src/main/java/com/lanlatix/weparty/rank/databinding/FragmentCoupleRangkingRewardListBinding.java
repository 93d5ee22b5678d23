/*
 * Gives typed access to the fragment_couple_rangking_reward_list layout's root, its
 * SmartRefreshLayout and its RecyclerView. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order. If one is absent, bind stops at it and throws a
 * NullPointerException naming that id, so a layout missing both views reports refresh_layout. The
 * root must be a ConstraintLayout for the cast in bind.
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

public final class FragmentCoupleRangkingRewardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCoupleRangkingRewardListBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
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
  public static FragmentCoupleRangkingRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoupleRangkingRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if wanted, is joined below so the same root reaches bind
    // either way.
    View root = inflater.inflate(R.layout.fragment_couple_rangking_reward_list, parent, false);
    // A true flag with a null parent fails here on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoupleRangkingRewardListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whichever check breaks leaves the missing view's id for
    // the message below.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is rv_list, while the field is named recyclerView.
      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new FragmentCoupleRangkingRewardListBinding((ConstraintLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
