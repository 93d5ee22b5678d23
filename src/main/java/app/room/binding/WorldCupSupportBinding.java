/*
 * Holds only the root of the supporting-team part. bind rejects a null view, casts it to
 * ConstraintLayout and stores it; getRoot returns that stored view unchanged.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The world cup banner's part (layout_world_cup_support_team) that shows the team that the room supports. */
public final class WorldCupSupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private WorldCupSupportBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldCupSupportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No children are searched, so any view of the right type binds, and a view of any other type
    // fails here with ClassCastException.
    return new WorldCupSupportBinding((ConstraintLayout) rootView);
  }
}
