/*
 * Wraps the reward layout (layout_lucky_gift_reward) so callers reach its root container, nested
 * container, avatar and marquee text through typed final fields instead of repeated lookups.
 * inflate builds the view tree detached, adds it to the parent only when asked, then hands it to
 * bind, which looks up each child id in a fixed order and fails on the first one absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;
import com.lanlatix.weparty.room.R;

public final class BelriLorRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReward;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AutoMarqueeTextView rewardTv;

  private BelriLorRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReward, @NonNull AvatarView ivAvatar,
      @NonNull AutoMarqueeTextView rewardTv) {
    this.rootView = rootView;
    this.clReward = clReward;
    this.ivAvatar = ivAvatar;
    this.rewardTv = rewardTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelriLorRewardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up when the block is left, so the exception below names
    // exactly the first missing child; e.g. with cl_reward present and iv_avatar absent, the
    // message ends in the full resource name of iv_avatar and reward_tv is never searched.
    missingId: {
      id = R.id.cl_reward;
      ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.reward_tv;
      AutoMarqueeTextView rewardTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardTv == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException even after all three children were found.
      return new BelriLorRewardBinding((ConstraintLayout) rootView, clReward, ivAvatar, rewardTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BelriLorRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the explicit
    // addView below decides attachment, so the binding's root is always the inflated layout, not
    // the parent.
    View root = inflater.inflate(R.layout.layout_lucky_gift_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
