/*
 * Holds the five child views of an already-inflated inviter reward dialog: avatar, avatar frame,
 * name, reward list and take-reward button. No inflate method is defined here, so callers inflate
 * the layout themselves and pass its root to bind. bind looks each view up and returns a binding
 * only when all five exist. getRoot returns the exact view that was passed to bind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.operation.R;

/**
 * The views of dialog_big_support_invite_reward: the inviter's avatar, frame and name, the reward
 * grid and the take-reward button.
 */
public final class DialogBigSupportInviteRewardBinding implements ViewBinding {
  /**
   * The root is kept as a plain View and never cast, so bind accepts a root of any View type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AvatarFrameView avatarFrame;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final TextView rewardButton;

  private DialogBigSupportInviteRewardBinding(@NonNull View rootView, @NonNull AvatarView ivAvatar, @NonNull AvatarFrameView avatarFrame, @NonNull TextView nameText, @NonNull RecyclerView rewardList, @NonNull TextView rewardButton) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.avatarFrame = avatarFrame;
    this.nameText = nameText;
    this.rewardList = rewardList;
    this.rewardButton = rewardButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigSupportInviteRewardBinding bind(@NonNull View rootView) {
    // All five lookups run before any check, so every id is searched even when an earlier one is
    // already absent.
    AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
    AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, R.id.avatar_frame);
    TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    RecyclerView rewardList = ViewBindings.findChildViewById(rootView, R.id.rv_reward);
    TextView rewardButton = ViewBindings.findChildViewById(rootView, R.id.tv_get_reward);
    // Any one null result fails the whole bind, and no partial binding is ever returned.
    if (ivAvatar == null || avatarFrame == null || nameText == null || rewardList == null || rewardButton == null) {
      // The message names the layout, not the id, so it does not say which of the five views was
      // absent.
      throw new NullPointerException("Missing required view in dialog_big_support_invite_reward");
    }
    return new DialogBigSupportInviteRewardBinding(rootView, ivAvatar, avatarFrame, nameText, rewardList, rewardButton);
  }
}
