/*
 * Holds typed references to the twelve named child views of the nameplate detail sheet's layout,
 * plus its ConstraintLayout root. bind finds the views by id one at a time, stops at the first one
 * that is absent, and throws with that id's resource name. When all are present, it casts the root
 * and builds the binding, whose fields are then all non-null.
 */
package com.lanlatix.weparty.nameplate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.imageview.OverlappingAvatarView;
import com.lanlatix.weparty.module.nameplate.view.NamePlateView;
import com.lanlatix.weparty.nameplate.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Binds the views of R.layout.dialog_nameplate_detail, the nameplate detail sheet.
 */
public final class DialogNameplateDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts to ConstraintLayout, the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverlappingAvatarView avatars;

  @NonNull
  public final ImageView ivExpire;

  @NonNull
  public final WenextSvgaView ivTag;

  /**
   * Looked up by R.id.ll_nameplate, so the view with that id must be a NamePlateView.
   */
  @NonNull
  public final NamePlateView namePlate;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Found by R.id.tv_desc. Field names here do not always follow the ids: ownNumText comes from
   * tv_own_num and titleText from tv_title.
   */
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvObtainTime;

  @NonNull
  public final TextView ownNumText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvWear;

  @NonNull
  public final View vDivider;

  /**
   * Called only from bind, once every view has been found.
   */
  private DialogNameplateDetailBinding(@NonNull ConstraintLayout rootView, @NonNull OverlappingAvatarView avatars, @NonNull ImageView ivExpire, @NonNull WenextSvgaView ivTag, @NonNull NamePlateView namePlate, @NonNull LinearLayout llTime, @NonNull TextView descText, @NonNull TextView tvExpire, @NonNull TextView tvObtainTime, @NonNull TextView ownNumText, @NonNull TextView titleText, @NonNull TextView tvWear, @NonNull View vDivider) {
    this.rootView = rootView;
    this.avatars = avatars;
    this.ivExpire = ivExpire;
    this.ivTag = ivTag;
    this.namePlate = namePlate;
    this.llTime = llTime;
    this.descText = descText;
    this.tvExpire = tvExpire;
    this.tvObtainTime = tvObtainTime;
    this.ownNumText = ownNumText;
    this.titleText = titleText;
    this.tvWear = tvWear;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameplateDetailBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, so the failure message after a break names the missing view.
    int id;
    // Breaking out of this labeled block is the failure path. The only other way out is the return
    // at its end.
    missingId: {
      // The order decides which miss is reported. If both tv_expire and tv_wear are absent, the
      // lookup stops at tv_expire and the message names it.
      id = R.id.avatars;
      OverlappingAvatarView avatars = ViewBindings.findChildViewById(rootView, id);
      if (avatars == null) {
        break missingId;
      }

      id = R.id.iv_expire;
      ImageView ivExpire = ViewBindings.findChildViewById(rootView, id);
      if (ivExpire == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      WenextSvgaView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_nameplate;
      // findChildViewById returns a generic view type. A view of another class under this id would
      // fail with a ClassCastException on assignment, not with the missing-view message.
      NamePlateView namePlate = ViewBindings.findChildViewById(rootView, id);
      if (namePlate == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_obtain_time;
      TextView tvObtainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvObtainTime == null) {
        break missingId;
      }

      id = R.id.tv_own_num;
      TextView ownNumText = ViewBindings.findChildViewById(rootView, id);
      if (ownNumText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups.
      return new DialogNameplateDetailBinding((ConstraintLayout) rootView, avatars, ivExpire, ivTag, namePlate, llTime, descText, tvExpire, tvObtainTime, ownNumText, titleText, tvWear, vDivider);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
