/*
 * Binds the member detail layout, giving fifteen typed child views plus the ConstraintLayout root.
 * inflate builds a fresh view from item_mic_member_detail_info without attaching it, optionally
 * adds it to parent, and then hands it to bind. bind can also be used on its own for a view
 * inflated elsewhere. It searches for all fifteen ids in a fixed order and throws on the first one
 * that is absent, so a built binding has every field set.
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

public final class MicMemberDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final HorizontalScrollView hsvLabel;

  @NonNull
  public final NetworkImageView ivBg;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final NetworkImageView ivFlag;

  @NonNull
  public final AppCompatImageView ivHighPotential;

  @NonNull
  public final AppCompatImageView ivOfficial;

  @NonNull
  public final AppCompatImageView ivRoomAdmin;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final MerchantLabelView merchantLabel;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView sex;

  @NonNull
  public final SVipLabelView sVipLevel;

  @NonNull
  public final VipLabelView vipLevel;

  /**
   * Takes the root and the fifteen children in the same order that bind finds them; it is private,
   * so instances only come from bind.
   */
  private MicMemberDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull ConstraintLayout clContent, @NonNull HorizontalScrollView hsvLabel,
      @NonNull NetworkImageView ivBg, @NonNull AppCompatImageView ivDel,
      @NonNull NetworkImageView ivFlag, @NonNull AppCompatImageView ivHighPotential,
      @NonNull AppCompatImageView ivOfficial, @NonNull AppCompatImageView ivRoomAdmin,
      @NonNull UserLevelView levelView, @NonNull MerchantLabelView merchantLabel,
      @NonNull AppCompatTextView name, @NonNull AppCompatImageView sex,
      @NonNull SVipLabelView sVipLevel, @NonNull VipLabelView vipLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clContent = clContent;
    this.hsvLabel = hsvLabel;
    this.ivBg = ivBg;
    this.ivDel = ivDel;
    this.ivFlag = ivFlag;
    this.ivHighPotential = ivHighPotential;
    this.ivOfficial = ivOfficial;
    this.ivRoomAdmin = ivRoomAdmin;
    this.levelView = levelView;
    this.merchantLabel = merchantLabel;
    this.name = name;
    this.sex = sex;
    this.sVipLevel = sVipLevel;
    this.vipLevel = vipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * to add the view.
   */
  @NonNull
  public static MicMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root. Attaching is done by hand below, so the root returned by inflate
    // is what gets bound, not parent.
    View root = inflater.inflate(R.layout.item_mic_member_detail_info, parent, false);
    // addView without an index appends the root after the children parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the view is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MicMemberDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Fifteen lookups in field order; id always holds the last one tried, so the break reports
    // exactly the view that was not found. Example: if hsv_label is missing, avatar and cl_content
    // have already been found, id is R.id.hsv_label, and nothing after it is searched.
    missingId: {
      id = R.id.avatar;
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
      HorizontalScrollView hsvLabel = ViewBindings.findChildViewById(rootView, id);
      if (hsvLabel == null) {
        break missingId;
      }

      // findChildViewById is generic, so assigning its result to this NetworkImageView local
      // inserts a cast; a view with this id but of another type throws ClassCastException instead
      // of taking the missing-view path.
      id = R.id.iv_bg;
      NetworkImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      NetworkImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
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

      id = R.id.sex;
      AppCompatImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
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

      // The root cast comes last, after every child lookup, and needs the inflated root itself to
      // be a ConstraintLayout.
      return new MicMemberDetailBinding((ConstraintLayout) rootView, avatar, clContent, hsvLabel,
          ivBg, ivDel, ivFlag, ivHighPotential, ivOfficial, ivRoomAdmin, levelView, merchantLabel,
          name, sex, sVipLevel, vipLevel);
    }
    // Reached only through a break; the message carries the full resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
