/*
 * Ties a ranking row to fields: a rank image, an avatar, its frame, a name and four reward slots,
 * each slot held as a nested RewardItemBinding instead of a view. Layout and ids come from
 * com.lanlatix.weparty.game.R. Both inflate overloads end in bind, which looks up the eight ids in
 * order, hands each reward slot's view to RewardItemBinding.bind as soon as it is found, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import databinding.RewardItemBinding;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.item_rocket_reward_rank. */
public final class RankItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final TextView tvName;

  /**
   * The four reward fields are bindings, not views; the slot's own views are reached through them.
   */
  @NonNull
  public final RewardItemBinding vReward1;

  @NonNull
  public final RewardItemBinding vReward2;

  @NonNull
  public final RewardItemBinding vReward3;

  @NonNull
  public final RewardItemBinding vRewardOnline;

  private RankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank, @NonNull AvatarView ivAvatar, @NonNull ImageView ivAvatarFrame, @NonNull TextView tvName, @NonNull RewardItemBinding vReward1, @NonNull RewardItemBinding vReward2, @NonNull RewardItemBinding vReward3, @NonNull RewardItemBinding vRewardOnline) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.tvName = tvName;
    this.vReward1 = vReward1;
    this.vReward2 = vReward2;
    this.vReward3 = vReward3;
    this.vRewardOnline = vRewardOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sizes the root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_rocket_reward_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id set to the id just tried; e.g. if
    // v_reward3 is missing, the message names it and v_reward_online is never looked up.
    missingId: {
      id = R.id.iv_rank;
      // The typed local casts the lookup, so a view of another type throws a ClassCastException
      // here.
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_reward1;
      // The slot is first found as a plain View so its absence is reported with this row's id, not
      // from inside the nested bind.
      View vReward1_ = ViewBindings.findChildViewById(rootView, id);
      if (vReward1_ == null) {
        break missingId;
      }
      // Only a found view is passed on; the nested binding is built before the next lookup, so if
      // RewardItemBinding.bind throws, later slots are never looked up.
      RewardItemBinding vReward1 = RewardItemBinding.bind(vReward1_);

      id = R.id.v_reward2;
      View vReward2_ = ViewBindings.findChildViewById(rootView, id);
      if (vReward2_ == null) {
        break missingId;
      }
      RewardItemBinding vReward2 = RewardItemBinding.bind(vReward2_);

      id = R.id.v_reward3;
      View vReward3_ = ViewBindings.findChildViewById(rootView, id);
      if (vReward3_ == null) {
        break missingId;
      }
      RewardItemBinding vReward3 = RewardItemBinding.bind(vReward3_);

      // The online slot follows the same find-then-bind steps as the three numbered slots.
      id = R.id.v_reward_online;
      View vRewardOnline_ = ViewBindings.findChildViewById(rootView, id);
      if (vRewardOnline_ == null) {
        break missingId;
      }
      RewardItemBinding vRewardOnline = RewardItemBinding.bind(vRewardOnline_);

      // Reached only when all eight lookups and the four nested binds succeeded; the root must be
      // a LinearLayout or this cast throws.
      return new RankItemBinding((LinearLayout) rootView, ivRank, ivAvatar, ivAvatarFrame, tvName, vReward1, vReward2, vReward3, vRewardOnline);
    }
    // Only the single id in id is named, even if more are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
