/*
 * Gives typed access to a reward row's root ConstraintLayout, its reward image and its two reward
 * texts. Both inflate overloads inflate the layout unattached, add it to the parent only on
 * request, and pass the root to bind. bind finds each child by id in a fixed order, then either
 * builds the binding or throws naming the first id it could not find.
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

/**
 * ViewBinding for {@code layout_task_finish_item.xml}
 */
public final class TaskFinishItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivReward;

  @NonNull
  public final AppCompatTextView tvRewardCount;

  @NonNull
  public final AppCompatTextView tvRewardDesc;

  private TaskFinishItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivReward, @NonNull AppCompatTextView tvRewardCount, @NonNull AppCompatTextView tvRewardDesc) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvRewardCount = tvRewardCount;
    this.tvRewardDesc = tvRewardDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFinishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFinishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // while a given parent still supplies layout params. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.layout_task_finish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFinishItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the missing view's id for the
    // message after the block.
    missingId: {
      id = R.id.iv_reward;
      NetworkImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      AppCompatTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      AppCompatTextView tvRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new TaskFinishItemBinding((ConstraintLayout) rootView, ivReward, tvRewardCount, tvRewardDesc);
    }
    // This line runs only after a break. The full resource name tells which view the layout lacks,
    // e.g. a name ending in id/tv_reward_count when that text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
