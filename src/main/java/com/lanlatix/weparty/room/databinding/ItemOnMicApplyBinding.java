/*
 * Holds one seat-application row's views: the applicant's number, avatar, name, level, SVIP label
 * and gender icon, plus the apply, reject and approved views. inflate builds the row from
 * item_on_mic_apply and hands it to bind. bind finds each child by id in a fixed order and fails
 * on the first one missing. The binding keeps only references; what the row shows, and which of
 * the buttons are visible, is set by the code that fills these fields.
 */
package com.lanlatix.weparty.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;

/** The views of item_on_mic_apply: one applicant for a seat, with his number, avatar, name, level, SVIP label, gender and the accept and reject buttons (or the accepted mark). */
public final class ItemOnMicApplyBinding implements ViewBinding {
  /**
   * The inflated layout's root; getRoot returns it, so this is the view to add to a list or
   * parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applyBtn;

  @NonNull
  public final AppCompatTextView approvedTv;

  @NonNull
  public final AvatarView avatarIv;

  @NonNull
  public final AppCompatImageView genderIv;

  @NonNull
  public final AppCompatTextView indexTv;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView rejectBtn;

  @NonNull
  public final SVipLabelView svipLabel;

  private ItemOnMicApplyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView applyBtn, @NonNull AppCompatTextView approvedTv, @NonNull AvatarView avatarIv, @NonNull AppCompatImageView genderIv, @NonNull AppCompatTextView indexTv, @NonNull UserLevelView levelView, @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView rejectBtn, @NonNull SVipLabelView svipLabel) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.approvedTv = approvedTv;
    this.avatarIv = avatarIv;
    this.genderIv = genderIv;
    this.indexTv = indexTv;
    this.levelView = levelView;
    this.nameTv = nameTv;
    this.rejectBtn = rejectBtn;
    this.svipLabel = svipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnMicApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToParent false still gives the row layout params from
    // parent, while the caller chooses whether it joins the parent now; a RecyclerView adapter
    // passes false because the list attaches rows itself.
    View root = inflater.inflate(R.layout.item_on_mic_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so an inflated row missing a child fails here, right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ItemOnMicApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup, and break jumps to the message code with that id; a
    // layout without reject_btn passes the first seven lookups and then throws naming reject_btn.
    missingId: {
      id = R.id.apply_btn;
      AppCompatTextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.approved_tv;
      AppCompatTextView approvedTv = ViewBindings.findChildViewById(rootView, id);
      if (approvedTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      AvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.gender_iv;
      AppCompatImageView genderIv = ViewBindings.findChildViewById(rootView, id);
      if (genderIv == null) {
        break missingId;
      }

      id = R.id.index_tv;
      AppCompatTextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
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

      id = R.id.reject_btn;
      AppCompatTextView rejectBtn = ViewBindings.findChildViewById(rootView, id);
      if (rejectBtn == null) {
        break missingId;
      }

      id = R.id.svip_label;
      SVipLabelView svipLabel = ViewBindings.findChildViewById(rootView, id);
      if (svipLabel == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast requires the row's root to be a
      // ConstraintLayout.
      return new ItemOnMicApplyBinding((ConstraintLayout) rootView, applyBtn, approvedTv, avatarIv, genderIv, indexTv, levelView, nameTv, rejectBtn, svipLabel);
    }
    // getResourceName turns the stored numeric id into its full "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
