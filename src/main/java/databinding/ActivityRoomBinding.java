/*
 * Gives typed access to the room screen's FrameLayout root and the single FrameLayout inside it.
 * inflate creates the root and passes it to bind, which requires fl_room to be present and the
 * root itself to be a FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.room.R;

/**
 * Holds the views of activity_room: the room screen's fragment container.
 */
public final class ActivityRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoom;

  private ActivityRoomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoom) {
    this.rootView = rootView;
    this.flRoom = flRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; a true attachToParent adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.fl_room;
      FrameLayout flRoom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flRoom == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ActivityRoomBinding((FrameLayout) rootView, flRoom);
    }
    // With only one lookup, id here is always R.id.fl_room.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
