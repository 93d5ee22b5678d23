/*
 * Wraps an already-inflated view and exposes its button, image views and two text views as typed
 * final fields. It offers only bind and no inflate, so the caller must create the view tree first
 * and then pass its root. bind fails with an exception naming the first required child it cannot
 * find.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.GIFImageView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.room.R;

public final class FollowRoomItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Always the same object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton followBtn;

  @NonNull
  public final AppCompatImageView reportIv;

  @NonNull
  public final GIFImageView roomCover;

  @NonNull
  public final AppCompatTextView roomId;

  @NonNull
  public final AppCompatTextView roomName;

  /**
   * Private: bind is the only way to build an instance, and it calls this only after all five
   * children were found.
   */
  private FollowRoomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton followBtn, @NonNull AppCompatImageView reportIv,
      @NonNull GIFImageView roomCover, @NonNull AppCompatTextView roomId,
      @NonNull AppCompatTextView roomName) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.reportIv = reportIv;
    this.roomCover = roomCover;
    this.roomId = roomId;
    this.roomName = roomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowRoomItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.follow_btn;
      // Lookup order is follow_btn, report_iv, room_cover, room_id, room_name; if several are
      // absent, only the first in this order is reported.
      CommonButton followBtn = (CommonButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.report_iv;
      AppCompatImageView reportIv = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reportIv == null) {
        break missingId;
      }

      id = R.id.room_cover;
      GIFImageView roomCover = (GIFImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomCover == null) {
        break missingId;
      }

      id = R.id.room_id;
      AppCompatTextView roomId = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomId == null) {
        break missingId;
      }

      id = R.id.room_name;
      AppCompatTextView roomName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new FollowRoomItemBinding((ConstraintLayout) rootView, followBtn, reportIv, roomCover,
          roomId, roomName);
    }
    // The ID left in id by the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
