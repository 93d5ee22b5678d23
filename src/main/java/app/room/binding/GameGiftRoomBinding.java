/*
 * Gives typed access to the children of a ConstraintLayout-rooted view: a nested ConstraintLayout,
 * a gift roll view, three image views, a text view and two plain views. Only bind exists, so the
 * view must already be inflated. bind resolves eight ids in sequence, and each null check breaks
 * out of the labeled block to a shared error path.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.zalvovo.gift.roll.GameGiftRollView;
import com.lanlatix.weparty.room.R;

public final class GameGiftRoomBinding implements androidx.viewbinding.ViewBinding {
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
   * Typed only as View because the lookup result is used without a cast, so any view class with
   * this id is accepted.
   */
  @NonNull
  public final View vMember;

  @NonNull
  public final View vRoom;

  private GameGiftRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoom, @NonNull GameGiftRollView gameGiftRollView,
      @NonNull AppCompatImageView ivMember, @NonNull AppCompatImageView ivSetting,
      @NonNull AppCompatImageView ivTrophy, @NonNull AppCompatTextView tvMember,
      @NonNull View vMember, @NonNull View vRoom) {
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
  public static GameGiftRoomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one throw. Success returns inside the
    // block, so the code after it runs only after a break.
    missingId: {
      id = R.id.cl_room;
      ConstraintLayout clRoom = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (clRoom == null) {
        break missingId;
      }

      id = R.id.game_gift_roll_view;
      GameGiftRollView gameGiftRollView = (GameGiftRollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gameGiftRollView == null) {
        break missingId;
      }

      id = R.id.iv_member;
      AppCompatImageView ivMember = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      AppCompatImageView ivTrophy = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      // vMember and vRoom skip the cast, so unlike the lookups above they can fail only by being
      // absent, never by ClassCastException.
      id = R.id.v_member;
      View vMember = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vMember == null) {
        break missingId;
      }

      id = R.id.v_room;
      View vRoom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vRoom == null) {
        break missingId;
      }

      // Arguments are passed by position. Three share AppCompatImageView and two share View, so
      // swapping any of them would still compile and bind the wrong view.
      return new GameGiftRoomBinding((ConstraintLayout) rootView, clRoom, gameGiftRollView,
          ivMember, ivSetting, ivTrophy, tvMember, vMember, vRoom);
    }
    // id holds the first missing id in the order above. For example, if iv_member exists but
    // iv_setting does not, the message names iv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
