/*
 * Binds an already inflated gift roll screen, exposing a GameGiftRollView, three image views, a
 * text view, two plain views and a nested ConstraintLayout. bind checks eight child ids under the
 * given root in declaration order and builds the holder only when each one is found, so none of
 * the public fields can be null. If any lookup fails, bind stops at that id and throws a
 * NullPointerException with its resource name. Only bind is offered, so inflating the layout is
 * left to the caller.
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

public final class RoomGiftRollBinding implements ViewBinding {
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
   * Typed as plain View, so callers get only base View methods without a cast.
   */
  @NonNull
  public final View vMember;

  @NonNull
  public final View vRoom;

  private RoomGiftRollBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoom,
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
  public static RoomGiftRollBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block; id then names the view that was not found.
    int id;
    // A root that lacks both v_member and v_room reports v_member, since it is checked first.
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
      // Any view class matches here because the target type is View. The other lookups assign to
      // narrower types and throw ClassCastException if the view found under that id has a
      // different class.
      View vMember = ViewBindings.findChildViewById(rootView, id);
      if (vMember == null) {
        break missingId;
      }

      id = R.id.v_room;
      View vRoom = ViewBindings.findChildViewById(rootView, id);
      if (vRoom == null) {
        break missingId;
      }

      // All children are confirmed before the root cast, which throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RoomGiftRollBinding((ConstraintLayout) rootView, clRoom, gameGiftRollView,
          ivMember, ivSetting, ivTrophy, tvMember, vMember, vRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
