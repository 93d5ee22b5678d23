/*
 * Binds a FrameLayout root and the one FrameLayout child found under id_room_theme; with a single
 * lookup, bind checks it directly instead of using a labelled block.
 */
package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class RoomThemeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout roomThemeLayout;

  private RoomThemeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout roomThemeLayout) {
    this.rootView = rootView;
    this.roomThemeLayout = roomThemeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate, so the caller supplies an inflated root; a missing child throws a
   * NullPointerException with its resource name before the root is cast.
   */
  @NonNull
  public static RoomThemeBinding bind(@NonNull View rootView) {
    int id = R.id.id_room_theme;
    FrameLayout roomThemeLayout = ViewBindings.findChildViewById(rootView, id);
    if (roomThemeLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RoomThemeBinding((FrameLayout) rootView, roomThemeLayout);
  }
}
