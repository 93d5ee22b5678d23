/*
 * Wraps a view that is already inflated as the binding of this banner part. bind only checks the
 * root for null and casts it, and getRoot hands back that same ConstraintLayout; no child views
 * are looked up.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The world cup banner's part (layout_world_cup_quiz) that shows the world cup quiz entry. */
public final class WorldCupQuizBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private WorldCupQuizBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldCupQuizBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the given root is not a ConstraintLayout.
    return new WorldCupQuizBinding((ConstraintLayout) rootView);
  }
}
