/*
 * Binds a room task reward list item: an inner content layout, the reward image and its
 * description text. inflate builds layout_room_task_reward_list_item, adds it to the parent only
 * when asked, and passes the root to bind. bind requires cl_content, iv_reward and tv_reward_desc
 * below that root.
 */
package app.binding2;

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
import com.lanlatix.weparty.R;

public final class RoomTaskRewardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The inner container found by cl_content. It is distinct from rootView, the item's top-level
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final NetworkImageView rewardImage;

  @NonNull
  public final AppCompatTextView rewardDescText;

  private RoomTaskRewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rewardLayout, @NonNull NetworkImageView rewardImage,
      @NonNull AppCompatTextView rewardDescText) {
    this.rootView = rootView;
    this.rewardLayout = rewardLayout;
    this.rewardImage = rewardImage;
    this.rewardDescText = rewardDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTaskRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // attaching it.
    View root = inflater.inflate(R.layout.layout_room_task_reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTaskRewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content layout is looked up first, so a layout missing every view reports cl_content.
      id = R.id.cl_content;
      ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      NetworkImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      AppCompatTextView rewardDescText = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException.
      return new RoomTaskRewardItemBinding((ConstraintLayout) rootView, rewardLayout, rewardImage,
          rewardDescText);
    }
    // Resolves the failed numeric ID to a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
