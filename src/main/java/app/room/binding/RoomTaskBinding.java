/*
 * Binds layout_room_task after its views are inflated directly into the given parent, which then
 * serves as the root. bind looks up task_bg, v_fluid, task_name and reward_container in that order
 * and throws, naming the first one absent. The parent is cast to ConstraintLayout, so only a
 * ConstraintLayout host can be bound.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.drawabletoolbox.FluidFrameView;
import com.lanlatix.weparty.room.R;

/**
 * Binding of layout_room_task.xml, merged into RoomTaskView: the task's box (its background and
 * flowing frame), its name and its rewards.
 */
public final class RoomTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout taskBg;

  @NonNull
  public final FluidFrameView vFluid;

  @NonNull
  public final TextView taskName;

  /**
   * The binding only locates this LinearLayout and adds no children to it.
   */
  @NonNull
  public final LinearLayout rewardContainer;

  private RoomTaskBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout taskBg, @NonNull FluidFrameView vFluid, @NonNull TextView taskName, @NonNull LinearLayout rewardContainer) {
    this.rootView = rootView;
    this.taskBg = taskBg;
    this.vFluid = vFluid;
    this.taskName = taskName;
    this.rewardContainer = rewardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTaskBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This two-argument inflate attaches the layout's views to parent, so no addView follows, and
    // parent itself is what bind receives.
    inflater.inflate(R.layout.layout_room_task, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.task_bg;
      LinearLayout taskBg = ViewBindings.findChildViewById(rootView, id);
      if (taskBg == null) {
        break missingId;
      }

      id = R.id.v_fluid;
      FluidFrameView vFluid = ViewBindings.findChildViewById(rootView, id);
      if (vFluid == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.reward_container;
      LinearLayout rewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardContainer == null) {
        break missingId;
      }

      // The root cast applies to the parent passed to inflate; a parent of another type throws
      // ClassCastException even when all four children exist.
      return new RoomTaskBinding((ConstraintLayout) rootView, taskBg, vFluid, taskName, rewardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
