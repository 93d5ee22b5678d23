/*
 * Wraps the share dialog layout's ConstraintLayout root and its nineteen named children in one
 * holder. Unlike the item bindings, this class offers only bind, so the caller must obtain the
 * already inflated root view and pass it in. bind looks the children up by id in a fixed order. It
 * then either builds the holder through the private constructor or throws, naming the first id it
 * could not find. getRoot returns that same root view.
 */
package couple.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.text.StrokeTextView;
import com.lanlatix.weparty.commonui.text.WenextTextView;
import com.lanlatix.weparty.couple.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class CoupleShareDialogBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast; getRoot returns exactly this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appLogo;

  /**
   * A ConstraintLayout nested beneath the root and found by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivShareFacebook;

  @NonNull
  public final AppCompatImageView ivShareWhatsapp;

  /**
   * nivAvatarCp and nivAvatarMe are two separate AvatarView lookups; neither is the root or a
   * container of the other as far as this class is concerned.
   */
  @NonNull
  public final AvatarView nivAvatarCp;

  @NonNull
  public final AvatarView nivAvatarMe;

  @NonNull
  public final NetworkImageView nivMedal;

  @NonNull
  public final WenextSvgaView sivBg;

  @NonNull
  public final AppCompatTextView tvGotoLoveHouse;

  @NonNull
  public final AppCompatTextView tvNicknameCp;

  @NonNull
  public final AppCompatTextView tvNicknameMe;

  @NonNull
  public final AppCompatTextView tvShareFacebookTitle;

  @NonNull
  public final WenextTextView tvShareTips;

  @NonNull
  public final AppCompatTextView tvShareWhatsappTitle;

  /**
   * tvTitle1 is a StrokeTextView while tvTitle2 and tvShareTips are WenextTextView and the rest
   * are AppCompatTextView, so the methods available differ between these text fields.
   */
  @NonNull
  public final StrokeTextView tvTitle1;

  @NonNull
  public final WenextTextView tvTitle2;

  /**
   * vLeftBar and vRightBar are typed as plain View, so any view class under those ids satisfies
   * bind, and only View methods are reachable without a cast.
   */
  @NonNull
  public final View vLeftBar;

  @NonNull
  public final View vRightBar;

  /**
   * Private and unchecked: it stores what bind passes, and bind passes only non-null views.
   */
  private CoupleShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appLogo, @NonNull ConstraintLayout clMain,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivShareFacebook,
      @NonNull AppCompatImageView ivShareWhatsapp, @NonNull AvatarView nivAvatarCp,
      @NonNull AvatarView nivAvatarMe, @NonNull NetworkImageView nivMedal,
      @NonNull WenextSvgaView sivBg, @NonNull AppCompatTextView tvGotoLoveHouse,
      @NonNull AppCompatTextView tvNicknameCp, @NonNull AppCompatTextView tvNicknameMe,
      @NonNull AppCompatTextView tvShareFacebookTitle, @NonNull WenextTextView tvShareTips,
      @NonNull AppCompatTextView tvShareWhatsappTitle, @NonNull StrokeTextView tvTitle1,
      @NonNull WenextTextView tvTitle2, @NonNull View vLeftBar, @NonNull View vRightBar) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.clMain = clMain;
    this.ivClose = ivClose;
    this.ivShareFacebook = ivShareFacebook;
    this.ivShareWhatsapp = ivShareWhatsapp;
    this.nivAvatarCp = nivAvatarCp;
    this.nivAvatarMe = nivAvatarMe;
    this.nivMedal = nivMedal;
    this.sivBg = sivBg;
    this.tvGotoLoveHouse = tvGotoLoveHouse;
    this.tvNicknameCp = tvNicknameCp;
    this.tvNicknameMe = tvNicknameMe;
    this.tvShareFacebookTitle = tvShareFacebookTitle;
    this.tvShareTips = tvShareTips;
    this.tvShareWhatsappTitle = tvShareWhatsappTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.vLeftBar = vLeftBar;
    this.vRightBar = vRightBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only factory in this class; no inflate exists, so layout inflation happens elsewhere
   * before this is called.
   */
  @NonNull
  public static CoupleShareDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; id keeps the one reported when a lookup fails.
    int id;
    // Breaking out of this block skips the return and falls through to the throw below; completing
    // every lookup is the only way to reach the constructor.
    missingId: {
      id = R.id.app_logo;
      // Each typed local casts the lookup result, so a view of the wrong class under a required id
      // fails with ClassCastException rather than with the missing-view message.
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share_facebook;
      AppCompatImageView ivShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFacebook == null) {
        break missingId;
      }

      id = R.id.iv_share_whatsapp;
      AppCompatImageView ivShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.niv_avatar_cp;
      AvatarView nivAvatarCp = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatarCp == null) {
        break missingId;
      }

      id = R.id.niv_avatar_me;
      AvatarView nivAvatarMe = ViewBindings.findChildViewById(rootView, id);
      if (nivAvatarMe == null) {
        break missingId;
      }

      id = R.id.niv_medal;
      NetworkImageView nivMedal = ViewBindings.findChildViewById(rootView, id);
      if (nivMedal == null) {
        break missingId;
      }

      // Example: if every id up to niv_medal resolves but siv_bg does not, id holds R.id.siv_bg
      // when the break fires, and that name ends up in the exception.
      id = R.id.siv_bg;
      WenextSvgaView sivBg = ViewBindings.findChildViewById(rootView, id);
      if (sivBg == null) {
        break missingId;
      }

      id = R.id.tv_goto_love_house;
      AppCompatTextView tvGotoLoveHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLoveHouse == null) {
        break missingId;
      }

      id = R.id.tv_nickname_cp;
      AppCompatTextView tvNicknameCp = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameCp == null) {
        break missingId;
      }

      id = R.id.tv_nickname_me;
      AppCompatTextView tvNicknameMe = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameMe == null) {
        break missingId;
      }

      id = R.id.tv_share_facebook_title;
      AppCompatTextView tvShareFacebookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFacebookTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_tips;
      WenextTextView tvShareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTips == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp_title;
      AppCompatTextView tvShareWhatsappTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsappTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      StrokeTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      WenextTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.v_left_bar;
      // Because the local is a plain View, this lookup and the next one cannot fail on type, only
      // on absence.
      View vLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (vLeftBar == null) {
        break missingId;
      }

      id = R.id.v_right_bar;
      View vRightBar = ViewBindings.findChildViewById(rootView, id);
      if (vRightBar == null) {
        break missingId;
      }

      // Root cast happens last; a non-ConstraintLayout root is rejected only after all nineteen
      // children have been found.
      return new CoupleShareDialogBinding((ConstraintLayout) rootView, appLogo, clMain, ivClose,
          ivShareFacebook, ivShareWhatsapp, nivAvatarCp, nivAvatarMe, nivMedal, sivBg,
          tvGotoLoveHouse, tvNicknameCp, tvNicknameMe, tvShareFacebookTitle, tvShareTips,
          tvShareWhatsappTitle, tvTitle1, tvTitle2, vLeftBar, vRightBar);
    }
    // Converts the numeric id left by the failing step into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on failure; callers see a NullPointerException whose message names
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
