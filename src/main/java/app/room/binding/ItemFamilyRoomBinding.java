/*
 * Binds one row of the family room list: inflate builds it from item_family_room, and bind looks
 * up eleven child views by id. Unlike the labelled-block bindings, bind runs every lookup first
 * and checks them all in one condition. A failure therefore reports only the layout name, not
 * which view was absent. A built holder has every field non-null and final.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.module.rank.view.RankMarkView;
import com.lanlatix.weparty.room.R;

/**
 * The views of item_family_room: a family's room in the room lists, with its cover, name, member
 * count, owner, flag, rank mark, family frame and game badge.
 */
public final class ItemFamilyRoomBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the ConstraintLayout that bind cast the row root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivRoomCover;

  @NonNull
  public final NetworkImageView ivFamilyFrame;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvPersons;

  @NonNull
  public final TextView tvNewRoom;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final NetworkImageView ivNation;

  @NonNull
  public final NetworkImageView ivOnlineWave;

  @NonNull
  public final RankMarkView mpvMark;

  @NonNull
  public final NetworkImageView ivGame;

  /**
   * Only bind calls this, after its null check passed for all eleven views.
   */
  private ItemFamilyRoomBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivRoomCover, @NonNull NetworkImageView ivFamilyFrame, @NonNull TextView tvRoomName, @NonNull TextView tvPersons, @NonNull TextView tvNewRoom, @NonNull ImageView ivGender, @NonNull TextView tvOwnerName, @NonNull NetworkImageView ivNation, @NonNull NetworkImageView ivOnlineWave, @NonNull RankMarkView mpvMark, @NonNull NetworkImageView ivGame) {
    this.rootView = rootView;
    this.ivRoomCover = ivRoomCover;
    this.ivFamilyFrame = ivFamilyFrame;
    this.tvRoomName = tvRoomName;
    this.tvPersons = tvPersons;
    this.tvNewRoom = tvNewRoom;
    this.ivGender = ivGender;
    this.tvOwnerName = tvOwnerName;
    this.ivNation = ivNation;
    this.ivOnlineWave = ivOnlineWave;
    this.mpvMark = mpvMark;
    this.ivGame = ivGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the row's layout params, and
    // returns the row itself rather than parent; the row is then added by hand when asked.
    View root = inflater.inflate(R.layout.item_family_room, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the row, not parent, is what lets bind find the row's children and cast the root to
    // ConstraintLayout.
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRoomBinding bind(@NonNull View rootView) {
    // Each lookup runs even if an earlier one found nothing; their results are checked together
    // below.
    NetworkImageView ivRoomCover = ViewBindings.findChildViewById(rootView, R.id.iv_room_cover);
    NetworkImageView ivFamilyFrame = ViewBindings.findChildViewById(rootView, R.id.iv_family_frame);
    TextView tvRoomName = ViewBindings.findChildViewById(rootView, R.id.tv_room_name);
    TextView tvPersons = ViewBindings.findChildViewById(rootView, R.id.tv_persons);
    TextView tvNewRoom = ViewBindings.findChildViewById(rootView, R.id.tv_new_room);
    ImageView ivGender = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
    TextView tvOwnerName = ViewBindings.findChildViewById(rootView, R.id.tv_owner_name);
    NetworkImageView ivNation = ViewBindings.findChildViewById(rootView, R.id.iv_nation);
    NetworkImageView ivOnlineWave = ViewBindings.findChildViewById(rootView, R.id.iv_online_wave);
    RankMarkView mpvMark = ViewBindings.findChildViewById(rootView, R.id.mpv_mark);
    NetworkImageView ivGame = ViewBindings.findChildViewById(rootView, R.id.iv_game);
    // One combined check: with iv_nation and iv_game both absent, the message is the same as with
    // only one of them absent, naming only item_family_room.
    if (ivRoomCover == null || ivFamilyFrame == null || tvRoomName == null || tvPersons == null || tvNewRoom == null || ivGender == null || tvOwnerName == null || ivNation == null || ivOnlineWave == null || mpvMark == null || ivGame == null) {
      throw new NullPointerException("Missing required view in item_family_room");
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemFamilyRoomBinding((ConstraintLayout) rootView, ivRoomCover, ivFamilyFrame, tvRoomName, tvPersons, tvNewRoom, ivGender, tvOwnerName, ivNation, ivOnlineWave, mpvMark, ivGame);
  }
}
