/*
 * Gives typed access to the fifteen child views and the root of the item_member_detail_info
 * layout. inflate creates that layout and calls bind, and bind can also wrap a root inflated
 * elsewhere. bind looks up each id in a fixed order and fails on the first one absent, so a
 * constructed instance has every field non-null. Instances keep no state beyond these final
 * references.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.module.level.view.VipLabelView;
import com.lanlatix.weparty.module.profile.view.MerchantLabelView;
import com.lanlatix.weparty.room.R;

public final class MemberDetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The field is named hslLabel but is filled from the id hsv_label, so trace it in the layout by
   * that id.
   */
  @NonNull
  public final HorizontalScrollView hslLabel;

  /**
   * ivBg is a NetworkImageView, a different class from the AppCompatImageView fields, so the
   * layout must declare that class or a subclass, or bind's assignment fails.
   */
  @NonNull
  public final NetworkImageView ivBg;

  @NonNull
  public final AppCompatImageView ivHighPotential;

  @NonNull
  public final AppCompatImageView ivOfficial;

  @NonNull
  public final AppCompatImageView ivRoomAdmin;

  @NonNull
  public final AppCompatImageView kickOut;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final MerchantLabelView merchantLabel;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView report;

  @NonNull
  public final AppCompatImageView sex;

  @NonNull
  public final SVipLabelView vSVipLevel;

  @NonNull
  public final VipLabelView vVipLevel;

  /**
   * Takes the views in the same order bind finds them; because it is private, only bind can create
   * an instance.
   */
  private MemberDetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull ConstraintLayout clContent, @NonNull HorizontalScrollView hslLabel,
      @NonNull NetworkImageView ivBg, @NonNull AppCompatImageView ivHighPotential,
      @NonNull AppCompatImageView ivOfficial, @NonNull AppCompatImageView ivRoomAdmin,
      @NonNull AppCompatImageView kickOut, @NonNull UserLevelView levelView,
      @NonNull MerchantLabelView merchantLabel, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView report, @NonNull AppCompatImageView sex,
      @NonNull SVipLabelView vSVipLevel, @NonNull VipLabelView vVipLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clContent = clContent;
    this.hslLabel = hslLabel;
    this.ivBg = ivBg;
    this.ivHighPotential = ivHighPotential;
    this.ivOfficial = ivOfficial;
    this.ivRoomAdmin = ivRoomAdmin;
    this.kickOut = kickOut;
    this.levelView = levelView;
    this.merchantLabel = merchantLabel;
    this.name = name;
    this.report = report;
    this.sex = sex;
    this.vSVipLevel = vSVipLevel;
    this.vVipLevel = vVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item's own root, which bind needs, while parent
    // still supplies layout params. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_member_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both ways of creating an instance end here, so inflate throws the same missing-view
    // exception when the layout lacks an id.
    return bind(root);
  }

  @NonNull
  public static MemberDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the first view not found. With
    // avatar, cl_content and hsv_label present but iv_bg absent, the fourth check breaks, the
    // message names iv_bg, and the eleven later ids are never searched.
    missingId: {
      id = R.id.avatar;
      // Each assignment casts the found view to the declared class, so a view with the expected id
      // but a different class throws ClassCastException rather than reaching the missing-view
      // report.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.hsv_label;
      HorizontalScrollView hslLabel = ViewBindings.findChildViewById(rootView, id);
      if (hslLabel == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      NetworkImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_high_potential;
      AppCompatImageView ivHighPotential = ViewBindings.findChildViewById(rootView, id);
      if (ivHighPotential == null) {
        break missingId;
      }

      id = R.id.iv_official;
      AppCompatImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_room_admin;
      AppCompatImageView ivRoomAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAdmin == null) {
        break missingId;
      }

      id = R.id.kick_out;
      AppCompatImageView kickOut = ViewBindings.findChildViewById(rootView, id);
      if (kickOut == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.merchant_label;
      MerchantLabelView merchantLabel = ViewBindings.findChildViewById(rootView, id);
      if (merchantLabel == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.sex;
      AppCompatImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      // v_s_vip_level and v_vip_level are two separate ids bound to two different label classes,
      // and both must be present.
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

      // The root is cast to ConstraintLayout only after all fifteen lookups succeed.
      return new MemberDetailInfoBinding((ConstraintLayout) rootView, avatar, clContent, hslLabel,
          ivBg, ivHighPotential, ivOfficial, ivRoomAdmin, kickOut, levelView, merchantLabel, name,
          report, sex, vSVipLevel, vVipLevel);
    }
    // Reached only through a break; the message uses the resource name of the failed id, not the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
