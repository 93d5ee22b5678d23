/*
 * Binds the room layout with its container, gift roll view, member, setting and trophy images,
 * member text and two plain views. Only bind is offered, so callers pass a view they already
 * inflated; bind looks up the eight children in declaration order and throws NullPointerException
 * naming the first id it cannot find.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.zalvovo.gift.roll.GameGiftRollView;
import com.lanlatix.weparty.room.R;

public final class RoomLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoom;

  @NonNull
  public final GameGiftRollView gameGiftRollView;

  @NonNull
  public final AppCompatImageView ivMember;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivTrophy;

  @NonNull
  public final AppCompatTextView tvMember;

  /**
   * vMember and vRoom are typed as plain View, so any view class under those ids satisfies the
   * lookup.
   */
  @NonNull
  public final View vMember;

  @NonNull
  public final View vRoom;

  private RoomLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoom,
      @NonNull GameGiftRollView gameGiftRollView, @NonNull AppCompatImageView ivMember,
      @NonNull AppCompatImageView ivSetting, @NonNull AppCompatImageView ivTrophy,
      @NonNull AppCompatTextView tvMember, @NonNull View vMember, @NonNull View vRoom) {
    this.rootView = rootView;
    this.clRoom = clRoom;
    this.gameGiftRollView = gameGiftRollView;
    this.ivMember = ivMember;
    this.ivSetting = ivSetting;
    this.ivTrophy = ivTrophy;
    this.tvMember = tvMember;
    this.vMember = vMember;
    this.vRoom = vRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block the id still
    // identifies the failing child; e.g. if only tv_member is absent, the first five lookups
    // succeed, id becomes R.id.tv_member, and v_member and v_room are never searched.
    missingId: {
      id = R.id.cl_room;
      ConstraintLayout clRoom = ViewBindings.findChildViewById(rootView, id);
      if (clRoom == null) {
        break missingId;
      }

      id = R.id.game_gift_roll_view;
      GameGiftRollView gameGiftRollView = ViewBindings.findChildViewById(rootView, id);
      if (gameGiftRollView == null) {
        break missingId;
      }

      id = R.id.iv_member;
      AppCompatImageView ivMember = ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      AppCompatImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.v_member;
      View vMember = ViewBindings.findChildViewById(rootView, id);
      if (vMember == null) {
        break missingId;
      }

      id = R.id.v_room;
      View vRoom = ViewBindings.findChildViewById(rootView, id);
      if (vRoom == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout, and it is reached only after
      // all eight children were found.
      return new RoomLayoutBinding((ConstraintLayout) rootView, clRoom, gameGiftRollView, ivMember,
          ivSetting, ivTrophy, tvMember, vMember, vRoom);
    }
    // getResourceName turns the numeric id into its full package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
