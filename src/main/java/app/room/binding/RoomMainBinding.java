/*
 * Binds the main room screen, whose root is a DragViewContainer holding the top bar, fragment
 * containers for top-bar info, mic seats, chat messages and bottom bar, side button rows and the
 * exit, setting and share buttons. bind resolves thirteen ids in a fixed order; the room theme
 * area is not exposed as a raw view but wrapped in its own RoomThemeBinding, nesting that binding
 * inside this one. Only bind is offered, so the screen's view must already be inflated; the first
 * missing id ends the walk with a NullPointerException naming it.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.drag.DragViewContainer;
import com.lanlatix.weparty.commonui.widget.SpreadLinearLayout;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.share.RoomShareImageView;

public final class RoomMainBinding implements ViewBinding {
  @NonNull
  public final DragViewContainer rootView;

  @NonNull
  public final AppCompatImageView exitBtn;

  /**
   * Holds the nested binding for the fl_room_theme child, so theme views are reached through
   * flRoomTheme's own fields rather than as a view here.
   */
  @NonNull
  public final RoomThemeBinding flRoomTheme;

  /**
   * The FragmentContainerView fields are only located here; this binding places no fragments in
   * them itself.
   */
  @NonNull
  public final FragmentContainerView roomBottomBar;

  @NonNull
  public final LinearLayoutCompat roomBottomRightLayout;

  @NonNull
  public final FragmentContainerView roomChatMessage;

  @NonNull
  public final LinearLayoutCompat roomMicBottomLayout;

  @NonNull
  public final FragmentContainerView roomMicSeat;

  @NonNull
  public final LinearLayoutCompat roomTopBar;

  @NonNull
  public final FragmentContainerView roomTopBarInfo;

  @NonNull
  public final SpreadLinearLayout roomTopLeftLayout;

  @NonNull
  public final LinearLayoutCompat roomTopRightLayout;

  @NonNull
  public final AppCompatImageView settingBtn;

  @NonNull
  public final RoomShareImageView shareBtn;

  private RoomMainBinding(@NonNull DragViewContainer rootView,
      @NonNull AppCompatImageView exitBtn, @NonNull RoomThemeBinding flRoomTheme,
      @NonNull FragmentContainerView roomBottomBar,
      @NonNull LinearLayoutCompat roomBottomRightLayout,
      @NonNull FragmentContainerView roomChatMessage,
      @NonNull LinearLayoutCompat roomMicBottomLayout, @NonNull FragmentContainerView roomMicSeat,
      @NonNull LinearLayoutCompat roomTopBar, @NonNull FragmentContainerView roomTopBarInfo,
      @NonNull SpreadLinearLayout roomTopLeftLayout,
      @NonNull LinearLayoutCompat roomTopRightLayout, @NonNull AppCompatImageView settingBtn,
      @NonNull RoomShareImageView shareBtn) {
    this.rootView = rootView;
    this.exitBtn = exitBtn;
    this.flRoomTheme = flRoomTheme;
    this.roomBottomBar = roomBottomBar;
    this.roomBottomRightLayout = roomBottomRightLayout;
    this.roomChatMessage = roomChatMessage;
    this.roomMicBottomLayout = roomMicBottomLayout;
    this.roomMicSeat = roomMicSeat;
    this.roomTopBar = roomTopBar;
    this.roomTopBarInfo = roomTopBarInfo;
    this.roomTopLeftLayout = roomTopLeftLayout;
    this.roomTopRightLayout = roomTopRightLayout;
    this.settingBtn = settingBtn;
    this.shareBtn = shareBtn;
  }

  @Override
  @NonNull
  public DragViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exit_btn;
      AppCompatImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.fl_room_theme;
      // Fetched as a plain View and only null-checked here; everything else about it is left to
      // RoomThemeBinding.bind.
      View flRoomTheme = ViewBindings.findChildViewById(rootView, id);
      if (flRoomTheme == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // at once and the ids after fl_room_theme are neither checked nor reported.
      RoomThemeBinding binding_flRoomTheme = RoomThemeBinding.bind(flRoomTheme);

      // These resource ids carry an id_ prefix that the field names drop, so search for
      // id_room_bottom_bar and the like when matching fields to layout entries.
      id = R.id.id_room_bottom_bar;
      FragmentContainerView roomBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomBar == null) {
        break missingId;
      }

      id = R.id.id_room_bottom_right_layout;
      LinearLayoutCompat roomBottomRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomBottomRightLayout == null) {
        break missingId;
      }

      id = R.id.id_room_chat_message;
      FragmentContainerView roomChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (roomChatMessage == null) {
        break missingId;
      }

      id = R.id.id_room_mic_bottom_layout;
      LinearLayoutCompat roomMicBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomMicBottomLayout == null) {
        break missingId;
      }

      id = R.id.id_room_mic_seat;
      FragmentContainerView roomMicSeat = ViewBindings.findChildViewById(rootView, id);
      if (roomMicSeat == null) {
        break missingId;
      }

      id = R.id.id_room_top_bar;
      LinearLayoutCompat roomTopBar = ViewBindings.findChildViewById(rootView, id);
      if (roomTopBar == null) {
        break missingId;
      }

      id = R.id.id_room_top_bar_info;
      FragmentContainerView roomTopBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomTopBarInfo == null) {
        break missingId;
      }

      id = R.id.id_room_top_left_layout;
      SpreadLinearLayout roomTopLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTopLeftLayout == null) {
        break missingId;
      }

      id = R.id.id_room_top_right_layout;
      LinearLayoutCompat roomTopRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomTopRightLayout == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      AppCompatImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      RoomShareImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; rootView must be the DragViewContainer
      // root, otherwise the cast throws ClassCastException.
      return new RoomMainBinding((DragViewContainer) rootView, exitBtn, binding_flRoomTheme,
          roomBottomBar, roomBottomRightLayout, roomChatMessage, roomMicBottomLayout, roomMicSeat,
          roomTopBar, roomTopBarInfo, roomTopLeftLayout, roomTopRightLayout, settingBtn, shareBtn);
    }
    // id still holds the id whose lookup failed, e.g. R.id.share_btn when only the share button is
    // absent, since it is checked last after all twelve others passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
