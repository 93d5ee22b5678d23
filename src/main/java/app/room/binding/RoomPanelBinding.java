/*
 * Binds the room panel layout: a ConstraintLayout root with a nested ConstraintLayout, a
 * GameGiftRollView, three image views, a text view and two plain views. bind resolves the eight
 * children in a fixed order, cl_room through v_room, and throws naming the first id it cannot
 * find. Only after all eight succeed is the root cast and the immutable holder built, which
 * getRoot returns.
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

public final class RoomPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout separate from rootView, found by its own id cl_room.
   */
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
   * vMember and vRoom are typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vMember;

  @NonNull
  public final View vRoom;

  /**
   * Private; bind is the only caller and passes nine non-null references matching the field order.
   */
  private RoomPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoom,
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
  public static RoomPanelBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order matters only for the error: if both iv_setting and v_room are absent, the exception
    // names iv_setting because it is checked first.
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

      // The cast happens after the lookups, so a wrong root type shows up as ClassCastException
      // only when every child exists.
      return new RoomPanelBinding((ConstraintLayout) rootView, clRoom, gameGiftRollView, ivMember,
          ivSetting, ivTrophy, tvMember, vMember, vRoom);
    }
    // id here holds the lookup that broke out, which is the first missing view in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
