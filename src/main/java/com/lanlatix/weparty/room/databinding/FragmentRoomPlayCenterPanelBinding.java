/*
 * Looks up the panel's two required child views under a given root and keeps them with that root,
 * so callers reach them through fields instead of searching by id. The root passed to bind must
 * itself be a ConstraintLayout, because bind casts it. A missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.lanlatix.weparty.room.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/** The views of fragment_room_play_center_panel: the global broadcast entry and the entrances' grid. */
public final class FragmentRoomPlayCenterPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGlobalBroadCast;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRoomPlayCenterPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGlobalBroadCast, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clGlobalBroadCast = clGlobalBroadCast;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomPlayCenterPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labelled block leaves the
    // id of the first missing view for the message below; if only the recycler view is absent, id
    // holds R.id.recycler_view.
    missingId: {
      id = R.id.cl_global_broad_cast;
      ConstraintLayout clGlobalBroadCast = ViewBindings.findChildViewById(rootView, id);
      if (clGlobalBroadCast == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new FragmentRoomPlayCenterPanelBinding((ConstraintLayout) rootView, clGlobalBroadCast, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
