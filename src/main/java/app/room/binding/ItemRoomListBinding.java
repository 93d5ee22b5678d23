/*
 * Binds one row of the room list from item_room_list. inflate creates the row and optionally adds
 * it to parent. bind then looks up ten child views by id and builds the holder only if all are
 * present. A failure throws with the layout's name but not the missing id, because all lookups are
 * checked in a single condition.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

/**
 * The views of item_room_list: a room of the room lists, with its cover, name, member count, flag,
 * family frame and game badges.
 */
public final class ItemRoomListBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as the ConstraintLayout that bind cast the row root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivRoomCover;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final NetworkImageView ivOnlineWave;

  @NonNull
  public final NetworkImageView ivGame;

  @NonNull
  public final TextView tvNewRoom;

  @NonNull
  public final NetworkImageView ivNation;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final NetworkImageView ivFamilyFrame;

  @NonNull
  public final NetworkImageView ivGameMode;

  /**
   * Reached only from bind, after all ten views were found, so no field of a built binding is
   * null.
   */
  private ItemRoomListBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivRoomCover, @NonNull TextView roomName, @NonNull TextView memberCount, @NonNull NetworkImageView ivOnlineWave, @NonNull NetworkImageView ivGame, @NonNull TextView tvNewRoom, @NonNull NetworkImageView ivNation, @NonNull TextView tvFamily, @NonNull NetworkImageView ivFamilyFrame, @NonNull NetworkImageView ivGameMode) {
    this.rootView = rootView;
    this.ivRoomCover = ivRoomCover;
    this.roomName = roomName;
    this.memberCount = memberCount;
    this.ivOnlineWave = ivOnlineWave;
    this.ivGame = ivGame;
    this.tvNewRoom = tvNewRoom;
    this.ivNation = ivNation;
    this.tvFamily = tvFamily;
    this.ivFamilyFrame = ivFamilyFrame;
    this.ivGameMode = ivGameMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row itself, sized by parent's layout params when a parent is
    // given; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_room_list, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListBinding bind(@NonNull View rootView) {
    // All ten lookups run before any check, so the work is the same whether or not a view is
    // missing.
    NetworkImageView ivRoomCover = ViewBindings.findChildViewById(rootView, R.id.iv_room_cover);
    TextView roomName = ViewBindings.findChildViewById(rootView, R.id.room_name);
    TextView memberCount = ViewBindings.findChildViewById(rootView, R.id.member_count);
    NetworkImageView ivOnlineWave = ViewBindings.findChildViewById(rootView, R.id.iv_online_wave);
    NetworkImageView ivGame = ViewBindings.findChildViewById(rootView, R.id.iv_game);
    TextView tvNewRoom = ViewBindings.findChildViewById(rootView, R.id.tv_new_room);
    NetworkImageView ivNation = ViewBindings.findChildViewById(rootView, R.id.iv_nation);
    TextView tvFamily = ViewBindings.findChildViewById(rootView, R.id.tv_family);
    NetworkImageView ivFamilyFrame = ViewBindings.findChildViewById(rootView, R.id.iv_family_frame);
    NetworkImageView ivGameMode = ViewBindings.findChildViewById(rootView, R.id.iv_game_mode);
    // A single check for all views: the exception cannot say which id was absent, only that the
    // row layout lacks one.
    if (ivRoomCover == null || roomName == null || memberCount == null || ivOnlineWave == null || ivGame == null || tvNewRoom == null || ivNation == null || tvFamily == null || ivFamilyFrame == null || ivGameMode == null) {
      throw new NullPointerException("Missing required view in item_room_list");
    }
    // Fails with ClassCastException if the row's root is not a ConstraintLayout; the arguments
    // follow the constructor's order, so the two must change together.
    return new ItemRoomListBinding((ConstraintLayout) rootView, ivRoomCover, roomName, memberCount, ivOnlineWave, ivGame, tvNewRoom, ivNation, tvFamily, ivFamilyFrame, ivGameMode);
  }
}
