/*
 * Binds the Ralsatra result dialog's root and nine child views. bind looks the views up one by one
 * in a labelled block, and each null breaks out to a single throw that names the id that failed.
 * Only when all nine are found does it build the binding through the private constructor.
 */
package com.lanlatix.weparty.weldadex.ralsatra.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.game.GameButton;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.weldadex.ralsatra.R;
import com.tencent.qgame.animplayer.AnimView;

/**
 * <p>The binding is to layout: {@code dialog_ralsatra_game_result} (RalsatraGameResultDialog):
 * the header, the title, the players' rows, and a manager's close-room buttons.
 */
public final class DialogRalsatraGameResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView apertureImage;

  @NonNull
  public final AnimView avHeader;

  @NonNull
  public final GameButton cancelButton;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final GameButton closeRoomButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView ruleButton;

  @NonNull
  public final GameTextView titleText;

  private DialogRalsatraGameResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView apertureImage, @NonNull AnimView avHeader,
      @NonNull GameButton cancelButton, @NonNull ConstraintLayout clButton,
      @NonNull AppCompatImageView closeButton, @NonNull GameButton closeRoomButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView ruleButton,
      @NonNull GameTextView titleText) {
    this.rootView = rootView;
    this.apertureImage = apertureImage;
    this.avHeader = avHeader;
    this.cancelButton = cancelButton;
    this.clButton = clButton;
    this.closeButton = closeButton;
    this.closeRoomButton = closeRoomButton;
    this.recyclerView = recyclerView;
    this.ruleButton = ruleButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRalsatraGameResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Leaving this block by break is the only path to the throw below, and the return inside is
    // the only success path.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported,
      // with iv_aperture checked first.
      id = R.id.iv_aperture;
      AppCompatImageView apertureImage = ViewBindings.findChildViewById(rootView, id);
      if (apertureImage == null) {
        break missingId;
      }

      id = R.id.av_header;
      AnimView avHeader = ViewBindings.findChildViewById(rootView, id);
      if (avHeader == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      GameButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      // The id iv_close binds to closeButton, as rv_result does to recyclerView and iv_rule to
      // ruleButton, so field and id names differ here.
      id = R.id.iv_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_close_room;
      // The generic lookup casts to the variable's type on assignment, so a view of another class
      // under this id throws ClassCastException here.
      GameButton closeRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (closeRoomButton == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      AppCompatImageView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GameTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // rather than the missing-view error.
      return new DialogRalsatraGameResultBinding((ConstraintLayout) rootView, apertureImage,
          avHeader, cancelButton, clButton, closeButton, closeRoomButton, recyclerView,
          ruleButton, titleText);
    }
    // getResourceName gives the full package:type/entry name of the id, and Resources throws if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
