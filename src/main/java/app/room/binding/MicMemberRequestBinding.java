/*
 * Holds typed references to the views of a mic member request item: avatar, name, sex and level
 * badges, VIP and merchant labels, status and selection icons, an edit group, and agree and reject
 * controls. bind resolves sixteen children by id in a fixed order and then casts the root to
 * ConstraintLayout. The first missing id aborts construction with a NullPointerException that
 * names it. inflate builds the item without attaching it, optionally adds it to a parent and
 * delegates to bind, so both entry points produce the same fully populated binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.module.level.view.VipLabelView;
import com.lanlatix.weparty.module.profile.view.MerchantLabelView;
import com.lanlatix.weparty.room.R;

public final class MicMemberRequestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group, so changing its visibility affects every view it references rather
   * than a single child.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final HorizontalScrollView labelScroll;

  @NonNull
  public final NetworkImageView background;

  @NonNull
  public final AppCompatImageView highPotentialIcon;

  @NonNull
  public final AppCompatImageView officialIcon;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final MerchantLabelView merchantLabel;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView sexIcon;

  @NonNull
  public final SVipLabelView sVipLabel;

  @NonNull
  public final VipLabelView vipLabel;

  /**
   * agreeButton and rejectButton are typed as plain View, so callers can attach listeners but get
   * no widget-specific methods.
   */
  @NonNull
  public final View agreeButton;

  @NonNull
  public final View rejectButton;

  private MicMemberRequestBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull ConstraintLayout contentLayout, @NonNull Group editGroup,
      @NonNull HorizontalScrollView labelScroll, @NonNull NetworkImageView background,
      @NonNull AppCompatImageView highPotentialIcon, @NonNull AppCompatImageView officialIcon,
      @NonNull AppCompatImageView selectIcon, @NonNull UserLevelView levelView,
      @NonNull MerchantLabelView merchantLabel, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatImageView sexIcon, @NonNull SVipLabelView sVipLabel,
      @NonNull VipLabelView vipLabel, @NonNull View agreeButton, @NonNull View rejectButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.editGroup = editGroup;
    this.labelScroll = labelScroll;
    this.background = background;
    this.highPotentialIcon = highPotentialIcon;
    this.officialIcon = officialIcon;
    this.selectIcon = selectIcon;
    this.levelView = levelView;
    this.merchantLabel = merchantLabel;
    this.nameText = nameText;
    this.sexIcon = sexIcon;
    this.sVipLabel = sVipLabel;
    this.vipLabel = vipLabel;
    this.agreeButton = agreeButton;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicMemberRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a null result leaves id on the view that
    // failed. For example, if name is missing, avatar through merchant_label have already been
    // found and the message names the name id.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // cl_content is searched for below the root, and the view it finds is a separate
      // ConstraintLayout from rootView.
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // A Group draws nothing itself but is still found by id like any other child, so a layout
      // without it fails at this step.
      id = R.id.group_edit;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.hsv_label;
      HorizontalScrollView labelScroll = ViewBindings.findChildViewById(rootView, id);
      if (labelScroll == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      NetworkImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_high_potential;
      AppCompatImageView highPotentialIcon = ViewBindings.findChildViewById(rootView, id);
      if (highPotentialIcon == null) {
        break missingId;
      }

      id = R.id.iv_official;
      AppCompatImageView officialIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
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
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.sex;
      AppCompatImageView sexIcon = ViewBindings.findChildViewById(rootView, id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.v_s_vip_level;
      SVipLabelView sVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (sVipLabel == null) {
        break missingId;
      }

      id = R.id.v_vip_level;
      VipLabelView vipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipLabel == null) {
        break missingId;
      }

      id = R.id.view_agree;
      View agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.view_reject;
      View rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen lookups succeed, and a root of any other type
      // then fails with ClassCastException.
      return new MicMemberRequestBinding((ConstraintLayout) rootView, avatar, contentLayout,
          editGroup, labelScroll, background, highPotentialIcon, officialIcon, selectIcon,
          levelView, merchantLabel, nameText, sexIcon, sVipLabel, vipLabel, agreeButton,
          rejectButton);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the error text names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MicMemberRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still uses parent for layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_mic_member_request_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new item root, not on parent, so its lookups see only this item's views
    // even after the item has been added.
    return bind(root);
  }
}
