/*
 * Wraps one send-gift notice and exposes its nine child views. There are three inflate overloads,
 * and the shorter two fix the parent and attach choice before calling the full one. The full one
 * inflates detached, adds the root to the parent only if asked, and calls bind. bind looks up the
 * nine children in declaration order and throws at the first one missing, so a caller either gets
 * every view or none.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of send_gift_notice: one send-gift notice, its background, the sender's avatar and name, the receiver's name, the gift and its count, the light and combo-tier effects and the send-back button.
 */
public final class SendGiftNoticeBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot. bind casts the root, so the layout's root must be a
   * ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The background, held as an SVGA player view rather than a plain ImageView.
   */
  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView ivBg;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvFromName;

  @NonNull
  public final android.widget.TextView tvToName;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView ivGift;

  @NonNull
  public final android.widget.TextView tvComboCount;

  @NonNull
  public final android.widget.ImageView ivLight;

  /**
   * Also an SVGA player view, like ivBg. Both must exist for bind to succeed.
   */
  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView ivComboTargetTip;

  @NonNull
  public final android.widget.ImageView ivSendBack;

  private SendGiftNoticeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.opensource.svgaplayer.WenextSvgaView ivBg, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivAvatar, @NonNull android.widget.TextView tvFromName, @NonNull android.widget.TextView tvToName, @NonNull com.lanlatix.frame.image.view.NetworkImageView ivGift, @NonNull android.widget.TextView tvComboCount, @NonNull android.widget.ImageView ivLight, @NonNull com.opensource.svgaplayer.WenextSvgaView ivComboTargetTip, @NonNull android.widget.ImageView ivSendBack) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivAvatar = ivAvatar;
    this.tvFromName = tvFromName;
    this.tvToName = tvToName;
    this.ivGift = ivGift;
    this.tvComboCount = tvComboCount;
    this.ivLight = ivLight;
    this.ivComboTargetTip = ivComboTargetTip;
    this.ivSendBack = ivSendBack;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params for, so the root's
   * layout_ attributes are not applied. The notice is left detached for the caller to place.
   */
  @NonNull
  public static SendGiftNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always attaches, so parent must not be null here.
   */
  @NonNull
  public static SendGiftNoticeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflate(inflater, parent, true);
  }

  @NonNull
  public static SendGiftNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater. The root is added below only when attachToParent is
    // true, and binding happens after that.
    View root = inflater.inflate(R.layout.send_gift_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The nine ids are checked in the order of the constructor's parameters. If the first six are
    // found but iv_light is not, control breaks out with id set to iv_light, the message names it,
    // and iv_combo_target_tip and iv_send_back are never looked up.
    missingId: {
      id = R.id.iv_bg;
      com.opensource.svgaplayer.WenextSvgaView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      com.lanlatix.frame.image.view.NetworkImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_from_name;
      android.widget.TextView tvFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      android.widget.TextView tvToName = ViewBindings.findChildViewById(rootView, id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      com.lanlatix.frame.image.view.NetworkImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_combo_count;
      android.widget.TextView tvComboCount = ViewBindings.findChildViewById(rootView, id);
      if (tvComboCount == null) {
        break missingId;
      }

      id = R.id.iv_light;
      android.widget.ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_combo_target_tip;
      com.opensource.svgaplayer.WenextSvgaView ivComboTargetTip = ViewBindings.findChildViewById(rootView, id);
      if (ivComboTargetTip == null) {
        break missingId;
      }

      id = R.id.iv_send_back;
      android.widget.ImageView ivSendBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSendBack == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The casts here and in the lookups fail
      // if a view has a different type.
      return new SendGiftNoticeBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivBg, ivAvatar, tvFromName, tvToName, ivGift, tvComboCount, ivLight, ivComboTargetTip, ivSendBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
