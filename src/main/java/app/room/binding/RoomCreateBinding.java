/*
 * Binds a layout rooted in a ConstraintLayout that holds image views, an AvatarView, a
 * CommonButton, an edit text, text views and a nested ConstraintLayout. The one-argument inflate
 * supplies no parent and no attach, while the three-argument inflate inflates detached and
 * attaches on request. Both end in bind, which finds the nine children in order and throws, naming
 * the first missing id.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.room.R;

public final class RoomCreateBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final AvatarView roomCover;

  @NonNull
  public final CommonButton roomCreateBtn;

  @NonNull
  public final AppCompatEditText roomNameEdit;

  @NonNull
  public final AppCompatTextView roomNameEditNum;

  @NonNull
  public final AppCompatImageView titleBackBtn;

  /**
   * Any views nested inside this layout are still found by bind, because each lookup searches the
   * whole subtree below the root.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatTextView tvRoomSelectCover;

  private RoomCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cameraIcon, @NonNull AvatarView roomCover,
      @NonNull CommonButton roomCreateBtn, @NonNull AppCompatEditText roomNameEdit,
      @NonNull AppCompatTextView roomNameEditNum, @NonNull AppCompatImageView titleBackBtn,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleName,
      @NonNull AppCompatTextView tvRoomSelectCover) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.roomCover = roomCover;
    this.roomCreateBtn = roomCreateBtn;
    this.roomNameEdit = roomNameEdit;
    this.roomNameEditNum = roomNameEditNum;
    this.titleBackBtn = titleBackBtn;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvRoomSelectCover = tvRoomSelectCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the addView branch is skipped and the inflated
    // root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater build layout params from
    // parent. Attaching is left to the explicit addView, so bind always receives the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_room_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCreateBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order. The first null breaks out with id still set to that
    // lookup's id, and later ids are never checked.
    missingId: {
      id = R.id.camera_icon;
      AppCompatImageView cameraIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.room_cover;
      AvatarView roomCover = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomCover == null) {
        break missingId;
      }

      id = R.id.room_create_btn;
      CommonButton roomCreateBtn = (CommonButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomCreateBtn == null) {
        break missingId;
      }

      id = R.id.room_name_edit;
      // A view with this id that is not an AppCompatEditText fails the cast with
      // ClassCastException, not the missing-view error.
      AppCompatEditText roomNameEdit = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomNameEdit == null) {
        break missingId;
      }

      id = R.id.room_name_edit_num;
      AppCompatTextView roomNameEditNum = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roomNameEditNum == null) {
        break missingId;
      }

      id = R.id.title_back_btn;
      AppCompatImageView titleBackBtn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleBackBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      AppCompatTextView titleName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_room_select_cover;
      AppCompatTextView tvRoomSelectCover = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSelectCover == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new RoomCreateBinding((ConstraintLayout) rootView, cameraIcon, roomCover, roomCreateBtn,
          roomNameEdit, roomNameEditNum, titleBackBtn, titleLayout, titleName, tvRoomSelectCover);
    }
    // Example: if room_name_edit is absent, id equals R.id.room_name_edit and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
