/*
 * Keeps typed references to the followed-room list's root, its refresh layout and its
 * RecyclerView, which bind resolves once from a view that is already inflated. bind looks up each
 * id in turn. A missing view breaks out of the labeled block while that view's id is still in the
 * local variable, so the exception names exactly the view that was absent.
 */
package com.lanlatix.weparty.room.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The views of fragment_follow_room_list: the pull-to-refresh layout around the followed rooms.
 */
public final class FragmentFollowRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roomList;

  private FragmentFollowRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView roomList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.roomList = roomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowRoomListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the shared error path below, and id then holds
    // the last id tried.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.room_list;
      RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      return new FragmentFollowRoomListBinding((ConstraintLayout) rootView, refreshLayout, roomList);
    }
    // getResourceName turns the failing id into its full resource name. For example, a missing
    // room_list gives a message ending in the package, type and name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
