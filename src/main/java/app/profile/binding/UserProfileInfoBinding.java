/*
 * Binds the user profile header layout, whose root is a ConstraintLayout, to 26 required children
 * held in final fields, including avatar views and their frame, text, label, level, image and
 * spacing views. bind checks each ID in a fixed order and stops at the first absent one, throwing
 * with that ID's resource name; only when all are present does it build the binding. One child,
 * medal_layout, is not stored as a view but handed to MedalInfoBinding.bind, and the nested
 * binding that call returns is what the medalLayout field holds.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.module.level.view.VipLabelView;
import com.lanlatix.weparty.module.profile.view.MerchantLabelView;
import com.lanlatix.weparty.module.profile.view.OfficialLabelView;
import com.lanlatix.weparty.module.profile.view.UserIdView;
import com.lanlatix.weparty.profile.R;
import com.lanlatix.weparty.widget.GenderAgeView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class UserProfileInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrame;

  @NonNull
  public final View bgView;

  /**
   * honorInfo and nameplate are themselves ConstraintLayouts inside the root; bind only finds them
   * by ID and does not check their children.
   */
  @NonNull
  public final ConstraintLayout honorInfo;

  @NonNull
  public final ConstraintLayout nameplate;

  @NonNull
  public final NetworkImageView countryFlag;

  @NonNull
  public final NetworkImageView cpLevelView;

  @NonNull
  public final View endSpace;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, not just its own.
   */
  @NonNull
  public final Group coupleGroup;

  /**
   * A ConstraintLayout Guideline, which other children can be constrained against; it is not
   * drawn.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AvatarView coupleAvatar;

  @NonNull
  public final AppCompatImageView highPotential;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final LinearLayout idAndFans;

  /**
   * Unlike every other field, this holds a MedalInfoBinding built from the medal_layout child, not
   * the view itself.
   */
  @NonNull
  public final MedalInfoBinding medalLayout;

  @NonNull
  public final MerchantLabelView merchantLabel;

  @NonNull
  public final WenextSvgaView ringView;

  @NonNull
  public final UserIdView shortId;

  @NonNull
  public final View spaceView;

  @NonNull
  public final GenderAgeView ageSex;

  @NonNull
  public final BaseTextView fans;

  @NonNull
  public final GameTextView name;

  @NonNull
  public final OfficialLabelView officialLabel;

  @NonNull
  public final SVipLabelView sVipLevel;

  @NonNull
  public final VipLabelView vipLevel;

  @NonNull
  public final View bottom;

  /**
   * Parameter order must match the argument order of the single call in bind. Several parameters
   * share a type (four View, two ConstraintLayout besides the root, two NetworkImageView, two
   * AvatarView), so swapping two of them would still compile and silently bind the wrong view.
   */
  private UserProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrame, @NonNull View bgView,
      @NonNull ConstraintLayout honorInfo, @NonNull ConstraintLayout nameplate,
      @NonNull NetworkImageView countryFlag, @NonNull NetworkImageView cpLevelView,
      @NonNull View endSpace, @NonNull Group coupleGroup, @NonNull Guideline guideLine,
      @NonNull AvatarView avatar, @NonNull AvatarView coupleAvatar,
      @NonNull AppCompatImageView highPotential, @NonNull UserLevelView levelView,
      @NonNull LinearLayout idAndFans, @NonNull MedalInfoBinding medalLayout,
      @NonNull MerchantLabelView merchantLabel, @NonNull WenextSvgaView ringView,
      @NonNull UserIdView shortId, @NonNull View spaceView, @NonNull GenderAgeView ageSex,
      @NonNull BaseTextView fans, @NonNull GameTextView name,
      @NonNull OfficialLabelView officialLabel, @NonNull SVipLabelView sVipLevel,
      @NonNull VipLabelView vipLevel, @NonNull View bottom) {
    // Each field is assigned once here and never changed afterwards, since all are final.
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.bgView = bgView;
    this.honorInfo = honorInfo;
    this.nameplate = nameplate;
    this.countryFlag = countryFlag;
    this.cpLevelView = cpLevelView;
    this.endSpace = endSpace;
    this.coupleGroup = coupleGroup;
    this.guideLine = guideLine;
    this.avatar = avatar;
    this.coupleAvatar = coupleAvatar;
    this.highPotential = highPotential;
    this.levelView = levelView;
    this.idAndFans = idAndFans;
    this.medalLayout = medalLayout;
    this.merchantLabel = merchantLabel;
    this.ringView = ringView;
    this.shortId = shortId;
    this.spaceView = spaceView;
    this.ageSex = ageSex;
    this.fans = fans;
    this.name = name;
    this.officialLabel = officialLabel;
    this.sVipLevel = sVipLevel;
    this.vipLevel = vipLevel;
    this.bottom = bottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before its lookup, so when a lookup returns null the labeled break leaves id
   * pointing at exactly that view. For example, a layout lacking both ring_view and view_bottom
   * reports ring_view, since view_bottom comes later and is never searched.
   */
  @NonNull
  public static UserProfileInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    missingId: {
      // This is the first check, so a root with no avatar_frame child fails here before anything
      // else is looked up.
      id = R.id.avatar_frame;
      AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.cl_honor_info;
      ConstraintLayout honorInfo = ViewBindings.findChildViewById(rootView, id);
      if (honorInfo == null) {
        break missingId;
      }

      id = R.id.cl_nameplate;
      ConstraintLayout nameplate = ViewBindings.findChildViewById(rootView, id);
      if (nameplate == null) {
        break missingId;
      }

      id = R.id.country_flag_iv;
      NetworkImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.cp_level_view;
      NetworkImageView cpLevelView = ViewBindings.findChildViewById(rootView, id);
      if (cpLevelView == null) {
        break missingId;
      }

      id = R.id.end_space;
      View endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.group_couple;
      // Finding the Group by ID only checks that it exists; the views it references are not
      // resolved here.
      Group coupleGroup = ViewBindings.findChildViewById(rootView, id);
      if (coupleGroup == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // iv_avatar and tv_name are also IDs in LikePhotoRecordBinding. The lookup only searches
      // below this rootView, so the same ID in other layouts does not interfere.
      id = R.id.iv_avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_couple_avatar;
      AvatarView coupleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (coupleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_high_potential;
      AppCompatImageView highPotential = ViewBindings.findChildViewById(rootView, id);
      if (highPotential == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.ll_id_and_fans;
      LinearLayout idAndFans = ViewBindings.findChildViewById(rootView, id);
      if (idAndFans == null) {
        break missingId;
      }

      id = R.id.medal_layout;
      // The child is looked up as a plain View first, because the nested binding, not the view, is
      // what gets stored.
      View medalLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalLayout == null) {
        break missingId;
      }
      // This call sits in the middle of the sequence, so it runs only after the fifteen IDs up to
      // and including medal_layout were found. If it throws, that exception leaves this bind
      // before merchant_label and later IDs are checked.
      MedalInfoBinding binding_medalLayout = MedalInfoBinding.bind(medalLayout);

      id = R.id.merchant_label;
      MerchantLabelView merchantLabel = ViewBindings.findChildViewById(rootView, id);
      if (merchantLabel == null) {
        break missingId;
      }

      id = R.id.ring_view;
      WenextSvgaView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.short_id;
      UserIdView shortId = ViewBindings.findChildViewById(rootView, id);
      if (shortId == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_age_sex;
      GenderAgeView ageSex = ViewBindings.findChildViewById(rootView, id);
      if (ageSex == null) {
        break missingId;
      }

      // tvFans does not follow the snake_case pattern of the other IDs; the lookup uses it as
      // written, so renaming the layout ID means changing this line too.
      id = R.id.tvFans;
      BaseTextView fans = ViewBindings.findChildViewById(rootView, id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GameTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.v_official;
      OfficialLabelView officialLabel = ViewBindings.findChildViewById(rootView, id);
      if (officialLabel == null) {
        break missingId;
      }

      id = R.id.v_s_vip_level;
      SVipLabelView sVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (sVipLevel == null) {
        break missingId;
      }

      id = R.id.v_vip_level;
      VipLabelView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The cast of rootView requires the root itself to be a ConstraintLayout. The medal slot
      // receives binding_medalLayout, the nested binding.
      return new UserProfileInfoBinding((ConstraintLayout) rootView, avatarFrame, bgView, honorInfo,
          nameplate, countryFlag, cpLevelView, endSpace, coupleGroup, guideLine, avatar,
          coupleAvatar, highPotential, levelView, idAndFans, binding_medalLayout, merchantLabel,
          ringView, shortId, spaceView, ageSex, fans, name, officialLabel, sVipLevel, vipLevel,
          bottom);
    }
    // getResourceName gives the package-qualified resource name, so the message shows the ID's
    // text rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
