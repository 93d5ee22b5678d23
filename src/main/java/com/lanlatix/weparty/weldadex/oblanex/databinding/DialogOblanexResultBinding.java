/*
 * Binds the oblanex result dialog's root and nine child views, and fails at bind time if any is
 * missing. bind looks each id up under the root, then casts the views and hands them to the
 * private constructor in one fixed order. getRoot returns the root that was given to it.
 */
package com.lanlatix.weparty.weldadex.oblanex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.weldadex.oblanex.R;
import com.tencent.qgame.animplayer.AnimView;

/** The oblanex result dialog (dialog_oblanex_result): its header and result, the players' rows and the buttons. */
public final class DialogOblanexResultBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final AnimView avHeader;
  @NonNull public final ImageView ivAperture;
  @NonNull public final GameTextView tvResult;
  @NonNull public final View btnRule;
  @NonNull public final View btnClose;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final ConstraintLayout clButton;
  @NonNull public final TextView btnLeaveRoom;
  @NonNull public final TextView btnCancel;

  private DialogOblanexResultBinding(@NonNull ConstraintLayout rootView, @NonNull AnimView avHeader,
      @NonNull ImageView ivAperture, @NonNull GameTextView tvResult, @NonNull View btnRule, @NonNull View btnClose,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout clButton, @NonNull TextView btnLeaveRoom,
      @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.avHeader = avHeader;
    this.ivAperture = ivAperture;
    this.tvResult = tvResult;
    this.btnRule = btnRule;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.clButton = clButton;
    this.btnLeaveRoom = btnLeaveRoom;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOblanexResultBinding bind(@NonNull View rootView) {
    // The order of ids must match the casts below: views[0] is av_header for avHeader, through
    // views[8], btn_cancel for btnCancel. Moving one id without its cast binds the wrong view or
    // throws ClassCastException.
    int[] ids = {R.id.av_header, R.id.iv_aperture, R.id.tv_result, R.id.btn_rule, R.id.btn_close,
        R.id.recycler_view, R.id.cl_button, R.id.btn_leave_room, R.id.btn_cancel};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing id stops the loop with its resource name in the message, so no
      // half-filled binding comes out.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root must be a ConstraintLayout. btnRule and btnClose stay plain View, so those ids may
    // be of any view type.
    return new DialogOblanexResultBinding((ConstraintLayout) rootView, (AnimView) views[0], (ImageView) views[1],
        (GameTextView) views[2], views[3], views[4], (RecyclerView) views[5], (ConstraintLayout) views[6],
        (TextView) views[7], (TextView) views[8]);
  }
}
