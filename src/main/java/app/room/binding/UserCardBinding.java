/*
 * Gathers the avatar, name, coin, level and label views of a user card into a single holder over a
 * ConstraintLayout root. bind is the only entry point. It takes a root inflated elsewhere and
 * looks up ten required children one after another. It either constructs the holder with all of
 * them or throws on the first gap. The holder keeps no state beyond these references, which stay
 * tied to the root view they were found in.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.module.level.view.VipLabelView;
import com.lanlatix.weparty.room.R;

public final class UserCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarIv;

  @NonNull
  public final ConstraintLayout clHonor1;

  @NonNull
  public final AppCompatImageView coinsIv;

  @NonNull
  public final AppCompatTextView coinsTv;

  @NonNull
  public final AppCompatImageView ivOfficial;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView rankAvatarFrame;

  @NonNull
  public final SVipLabelView vSVipLevel;

  @NonNull
  public final VipLabelView vVipLevel;

  /**
   * The SVipLabelView and VipLabelView fields, and several image and text views, are set from
   * positional arguments, so the argument order here must match the call in bind.
   */
  private UserCardBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarIv,
      @NonNull ConstraintLayout clHonor1, @NonNull AppCompatImageView coinsIv,
      @NonNull AppCompatTextView coinsTv, @NonNull AppCompatImageView ivOfficial,
      @NonNull UserLevelView levelView, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatImageView rankAvatarFrame, @NonNull SVipLabelView vSVipLevel,
      @NonNull VipLabelView vVipLevel) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.clHonor1 = clHonor1;
    this.coinsIv = coinsIv;
    this.coinsTv = coinsTv;
    this.ivOfficial = ivOfficial;
    this.levelView = levelView;
    this.nameTv = nameTv;
    this.rankAvatarFrame = rankAvatarFrame;
    this.vSVipLevel = vSVipLevel;
    this.vVipLevel = vVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, which lets the shared error path below report
    // exactly which of the ten views was absent.
    missingId: {
      id = R.id.avatar_iv;
      AvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.cl_honor_1;
      ConstraintLayout clHonor1 = ViewBindings.findChildViewById(rootView, id);
      if (clHonor1 == null) {
        break missingId;
      }

      id = R.id.coins_iv;
      AppCompatImageView coinsIv = ViewBindings.findChildViewById(rootView, id);
      if (coinsIv == null) {
        break missingId;
      }

      id = R.id.coins_tv;
      AppCompatTextView coinsTv = ViewBindings.findChildViewById(rootView, id);
      if (coinsTv == null) {
        break missingId;
      }

      id = R.id.iv_official;
      AppCompatImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rank_avatar_frame;
      AppCompatImageView rankAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankAvatarFrame == null) {
        break missingId;
      }

      // The SVIP label is checked before the plain VIP label, so if both are missing only
      // v_s_vip_level is reported.
      id = R.id.v_s_vip_level;
      SVipLabelView vSVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vSVipLevel == null) {
        break missingId;
      }

      id = R.id.v_vip_level;
      VipLabelView vVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vVipLevel == null) {
        break missingId;
      }

      // All ten children are non-null here, and the root cast assumes the layout's top element is
      // a ConstraintLayout.
      return new UserCardBinding((ConstraintLayout) rootView, avatarIv, clHonor1, coinsIv, coinsTv,
          ivOfficial, levelView, nameTv, rankAvatarFrame, vSVipLevel, vVipLevel);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources, and that exception then replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
