/*
 * Binds a view tree that already exists and whose root is a ConstraintLayout to nine typed child
 * references, including an avatar with its frame, a list and several text views. bind finds them
 * by resource ID in declaration order and stops with an exception at the first one that is absent.
 * On success it passes the root and every child to the private constructor, and after that the
 * binding only hands back stored references.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.operation.R;

public final class InviteRewardBinding implements ViewBinding {
  /**
   * This is the same view given to bind, cast to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrame;

  @NonNull
  public final ConstraintLayout clInviteUser;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * The list is only found and stored here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final AppCompatTextView tvGetReward;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvRewardTips;

  @NonNull
  public final AppCompatTextView tvTips;

  private InviteRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrame, @NonNull ConstraintLayout clInviteUser,
      @NonNull AvatarView ivAvatar, @NonNull AppCompatImageView ivTop,
      @NonNull RecyclerView rvRewards, @NonNull AppCompatTextView tvGetReward,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvRewardTips,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.clInviteUser = clInviteUser;
    this.ivAvatar = ivAvatar;
    this.ivTop = ivTop;
    this.rvRewards = rvRewards;
    this.tvGetReward = tvGetReward;
    this.tvName = tvName;
    this.tvRewardTips = tvRewardTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A view of the wrong class under one of these IDs fails with ClassCastException at its
   * assignment, not with the missing-view error below.
   */
  @NonNull
  public static InviteRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the return and leaves id at the first ID that was not
    // found.
    missingId: {
      id = R.id.avatar_frame;
      // avatar_frame is tried first, so when several views are absent the error names this one.
      AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.cl_invite_user;
      ConstraintLayout clInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (clInviteUser == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.tv_get_reward;
      AppCompatTextView tvGetReward = ViewBindings.findChildViewById(rootView, id);
      if (tvGetReward == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward_tips;
      AppCompatTextView tvRewardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new InviteRewardBinding((ConstraintLayout) rootView, avatarFrame, clInviteUser,
          ivAvatar, ivTop, rvRewards, tvGetReward, tvName, tvRewardTips, tvTips);
    }
    // Turns the numeric ID into its resource name, such as <package>:id/tv_tips when that lookup
    // fails, and uses it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
