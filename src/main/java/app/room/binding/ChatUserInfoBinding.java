/*
 * Holds typed references to the thirteen views of the layout_chat_user_info layout, so callers
 * reach the avatar, name text, level views and badge images without repeated lookups. inflate
 * builds the view tree without attaching it, adds it to parent only on request, then hands it to
 * bind. bind finds each required child by ID and either builds the holder or throws an exception
 * naming the first absent ID. Every field is final and set once by the private constructor, so a
 * binding always refers to one fixed tree.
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

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.module.level.view.VipLabelView;
import com.lanlatix.weparty.module.profile.view.MerchantLabelView;
import com.lanlatix.weparty.room.R;

public final class ChatUserInfoBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever view it receives to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ConstraintLayout clMedal;

  @NonNull
  public final HorizontalScrollView hsvMadel;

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
  public final AppCompatTextView tvNew;

  @NonNull
  public final SVipLabelView vSVipLevel;

  @NonNull
  public final VipLabelView vVipLevel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ChatUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull ConstraintLayout clMedal, @NonNull HorizontalScrollView hsvMadel,
      @NonNull AppCompatImageView ivHighPotential, @NonNull AppCompatImageView ivOfficial,
      @NonNull AppCompatImageView ivRoomAdmin, @NonNull UserLevelView levelView,
      @NonNull MerchantLabelView merchantLabel, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView tvNew, @NonNull SVipLabelView vSVipLevel,
      @NonNull VipLabelView vVipLevel) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clMedal = clMedal;
    this.hsvMadel = hsvMadel;
    this.ivHighPotential = ivHighPotential;
    this.ivOfficial = ivOfficial;
    this.ivRoomAdmin = ivRoomAdmin;
    this.levelView = levelView;
    this.merchantLabel = merchantLabel;
    this.name = name;
    this.tvNew = tvNew;
    this.vSVipLevel = vSVipLevel;
    this.vVipLevel = vVipLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent without adding it yet; with a null parent the root's layout_ attributes are not
    // applied.
    View root = inflater.inflate(R.layout.layout_chat_user_info, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: every failed lookup breaks out with id still set to that view's ID, which
    // skips the return and reaches the throw below.
    missingId: {
      id = R.id.avatar;
      // The cast assumes the view with this ID is an AvatarView; a view of another type raises
      // ClassCastException instead of the missing-view error.
      AvatarView avatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_medal;
      ConstraintLayout clMedal = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clMedal == null) {
        break missingId;
      }

      id = R.id.hsv_madel;
      HorizontalScrollView hsvMadel =
          (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hsvMadel == null) {
        break missingId;
      }

      id = R.id.iv_high_potential;
      AppCompatImageView ivHighPotential =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivHighPotential == null) {
        break missingId;
      }

      id = R.id.iv_official;
      AppCompatImageView ivOfficial =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_room_admin;
      AppCompatImageView ivRoomAdmin =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivRoomAdmin == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = (UserLevelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.merchant_label;
      MerchantLabelView merchantLabel =
          (MerchantLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (merchantLabel == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_new;
      AppCompatTextView tvNew = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.v_s_vip_level;
      SVipLabelView vSVipLevel = (SVipLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vSVipLevel == null) {
        break missingId;
      }

      id = R.id.v_vip_level;
      VipLabelView vVipLevel = (VipLabelView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vVipLevel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; rootView itself must be a ConstraintLayout
      // or this cast fails.
      return new ChatUserInfoBinding((ConstraintLayout) rootView, avatar, clMedal, hsvMadel,
          ivHighPotential, ivOfficial, ivRoomAdmin, levelView, merchantLabel, name, tvNew,
          vSVipLevel, vVipLevel);
    }
    // getResourceName turns the numeric ID into its full resource name (package:type/entry) so the
    // message is readable; for example, if tv_new alone is absent, the first nine lookups pass, id
    // holds R.id.tv_new, and the message ends with id/tv_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
