/*
 * Binds the layout_user_enter_banner_view layout to sixteen required child views plus its
 * ConstraintLayout root. inflate builds the tree detached, adds it to the parent when asked, and
 * then calls bind. bind resolves each child by id in field declaration order and throws a
 * NullPointerException naming the first id that is absent. Five ids have a twin ending in _vip,
 * and cl_normal pairs with cl_vip and svga_bg with vip_svga_bg. Each view of a pair is looked up
 * and stored separately, so both must be present for binding to succeed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class UserEnterBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AvatarView avatarVip;

  /**
   * clNormal and clVip come from different ids and are both required, even though a caller may
   * show only one of them.
   */
  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ConstraintLayout clTextVip;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final AppCompatImageView ivOfficial;

  @NonNull
  public final AppCompatImageView ivOfficialVip;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final WenextSvgaView svgaBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvContentVip;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameVip;

  @NonNull
  public final SVipLabelView vSVipLevel;

  @NonNull
  public final WenextSvgaView vipSvgaBg;

  /**
   * The parameter order matches the lookup order in bind and the positional call at its end. Some
   * types repeat: four ConstraintLayout, four AppCompatTextView, two AvatarView, two
   * AppCompatImageView and two WenextSvgaView. Swapping two parameters of the same type would
   * still compile but store the wrong view.
   */
  private UserEnterBannerBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull AvatarView avatarVip, @NonNull ConstraintLayout clNormal,
      @NonNull ConstraintLayout clText, @NonNull ConstraintLayout clTextVip,
      @NonNull ConstraintLayout clVip, @NonNull AppCompatImageView ivOfficial,
      @NonNull AppCompatImageView ivOfficialVip, @NonNull UserLevelView levelView,
      @NonNull WenextSvgaView svgaBg, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvContentVip, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameVip, @NonNull SVipLabelView vSVipLevel,
      @NonNull WenextSvgaView vipSvgaBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarVip = avatarVip;
    this.clNormal = clNormal;
    this.clText = clText;
    this.clTextVip = clTextVip;
    this.clVip = clVip;
    this.ivOfficial = ivOfficial;
    this.ivOfficialVip = ivOfficialVip;
    this.levelView = levelView;
    this.svgaBg = svgaBg;
    this.tvContent = tvContent;
    this.tvContentVip = tvContentVip;
    this.tvName = tvName;
    this.tvNameVip = tvNameVip;
    this.vSVipLevel = vSVipLevel;
    this.vipSvgaBg = vipSvgaBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEnterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false takes layout parameters from the parent without adding
    // the root; the add happens only through the flag below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_enter_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEnterBannerBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    // Each step overwrites id before its lookup, so on exit id identifies the failing view. For a
    // layout lacking only level_view, the eight lookups before it succeed, levelView is null, the
    // break skips the remaining seven, and the message names R.id.level_view.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_vip;
      AvatarView avatarVip = ViewBindings.findChildViewById(rootView, id);
      if (avatarVip == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.cl_text_vip;
      ConstraintLayout clTextVip = ViewBindings.findChildViewById(rootView, id);
      if (clTextVip == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.iv_official;
      AppCompatImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_official_vip;
      AppCompatImageView ivOfficialVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialVip == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_vip;
      AppCompatTextView tvContentVip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentVip == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_vip;
      AppCompatTextView tvNameVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameVip == null) {
        break missingId;
      }

      id = R.id.v_s_vip_level;
      SVipLabelView vSVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vSVipLevel == null) {
        break missingId;
      }

      // vip_svga_bg is looked up last, so it is reached only when all fifteen earlier views were
      // found.
      id = R.id.vip_svga_bg;
      WenextSvgaView vipSvgaBg = ViewBindings.findChildViewById(rootView, id);
      if (vipSvgaBg == null) {
        break missingId;
      }

      // The arguments must stay in constructor order, matching each local to its same-named field.
      return new UserEnterBannerBinding((ConstraintLayout) rootView, avatar, avatarVip, clNormal,
          clText, clTextVip, clVip, ivOfficial, ivOfficialVip, levelView, svgaBg, tvContent,
          tvContentVip, tvName, tvNameVip, vSVipLevel, vipSvgaBg);
    }
    // This line is reached only through a break, and id then holds the id whose lookup returned
    // null. getResourceName gives its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
