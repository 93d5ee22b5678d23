/*
 * Binds one task row of layout_task_item: the task's picture, title, reward row, action text and
 * finish view. inflate turns the layout into views and passes the root to bind, which looks the
 * five children up in order and throws naming the first one missing; the reward row is a
 * RewardListView, which shows a task's rewards through its setRewards.
 */
package roomtask.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.roomtask.R;
import roomtask.ui.RewardListView;

/**
 * ViewBinding for {@code layout_task_item.xml}
 */
public final class RoomTaskItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivTask;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RewardListView rewardList;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final View viewFinish;

  private RoomTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivTask, @NonNull AppCompatTextView tvTitle, @NonNull RewardListView rewardList, @NonNull AppCompatTextView tvAction, @NonNull View viewFinish) {
    this.rootView = rootView;
    this.ivTask = ivTask;
    this.tvTitle = tvTitle;
    this.rewardList = rewardList;
    this.tvAction = tvAction;
    this.viewFinish = viewFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root, not the parent, comes back; when attachToParent is
    // true it is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves the failing view's id; e.g. if iv_task and
    // tv_task_title exist but v_reward_list does not, the error names v_reward_list.
    missingId: {
      id = R.id.iv_task;
      NetworkImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_reward_list;
      // v_reward_list must be a RewardListView in the layout; another view type there fails the
      // assignment with ClassCastException.
      RewardListView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.tv_action;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.view_finish;
      View viewFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewFinish == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new RoomTaskItemBinding((ConstraintLayout) rootView, ivTask, tvTitle, rewardList, tvAction, viewFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
