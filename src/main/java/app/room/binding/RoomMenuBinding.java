/*
 * Collects the child views of a room menu layout into final fields, so callers reach each one
 * without searching the tree again. Only bind creates the holder, from a root the caller has
 * already inflated. It searches for the children one at a time and stops at the first one that is
 * absent. The root must be a ConstraintLayout, and every field is non-null once bind returns.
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

public final class RoomMenuBinding implements ViewBinding {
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

  @NonNull
  public final View vMember;

  @NonNull
  public final View vRoom;

  /**
   * Arguments are assigned by position in the order bind passes them. Several share a type, so
   * swapping two of the same type would still compile but bind views to the wrong fields.
   */
  private RoomMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoom,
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
  public static RoomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_room, game_gift_roll_view, iv_member, iv_setting, iv_trophy,
    // tv_member, v_member, v_room. The first null ends the search, so later views are not checked
    // and do not appear in the message.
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

      // Reached only when all eight lookups succeeded.
      return new RoomMenuBinding((ConstraintLayout) rootView, clRoom, gameGiftRollView, ivMember,
          ivSetting, ivTrophy, tvMember, vMember, vRoom);
    }
    // Example: if only iv_trophy is missing, id is R.id.iv_trophy here and the message ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
