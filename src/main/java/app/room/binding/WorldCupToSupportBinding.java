package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The world cup banner's part (layout_world_cup_to_support_team) that shows the call to pick a team to support. */
public final class WorldCupToSupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private WorldCupToSupportBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldCupToSupportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WorldCupToSupportBinding((ConstraintLayout) rootView);
  }
}
