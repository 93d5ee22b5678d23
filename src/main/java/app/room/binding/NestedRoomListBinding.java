/*
 * Binds a room list screen whose ConstraintLayout root holds a nested scrolling container and a
 * RecyclerView, finding both by id. bind is the only factory here, so callers inflate the layout
 * themselves and pass its root. A missing child raises a NullPointerException that names its id.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.nestedscrolling.NestedScrollingLayout;
import com.lanlatix.weparty.room.R;

public final class NestedRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollingLayout nestedScrollLayout;

  @NonNull
  public final RecyclerView roomList;

  private NestedRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollingLayout nestedScrollLayout, @NonNull RecyclerView roomList) {
    this.rootView = rootView;
    this.nestedScrollLayout = nestedScrollLayout;
    this.roomList = roomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedRoomListBinding bind(@NonNull View rootView) {
    int id;
    // nested_scroll_layout is checked before rv_room_list, so if both are absent the error names
    // the scrolling container.
    missingId: {
      id = R.id.nested_scroll_layout;
      NestedScrollingLayout nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.rv_room_list;
      RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after both children have been found.
      return new NestedRoomListBinding((ConstraintLayout) rootView, nestedScrollLayout, roomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
