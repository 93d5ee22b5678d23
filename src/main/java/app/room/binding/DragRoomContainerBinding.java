/*
 * Binds an already-inflated drag container layout: bind looks up five required children by ID
 * under a DragViewContainer root and keeps them, with the root, in final fields. Lookups run in a
 * fixed order and stop at the first one that returns null, which becomes an exception naming the
 * missing resource.
 */
package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.drag.DragViewContainer;
import com.lanlatix.weparty.room.R;

public final class DragRoomContainerBinding implements ViewBinding {
  @NonNull
  public final DragViewContainer rootView;

  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final FrameLayout flGameTop;

  @NonNull
  public final FrameLayout flPage;

  @NonNull
  public final FrameLayout flRoomChatMessage;

  @NonNull
  public final ConstraintLayout lContainer;

  private DragRoomContainerBinding(@NonNull DragViewContainer rootView,
      @NonNull FrameLayout flGame, @NonNull FrameLayout flGameTop, @NonNull FrameLayout flPage,
      @NonNull FrameLayout flRoomChatMessage, @NonNull ConstraintLayout lContainer) {
    this.rootView = rootView;
    this.flGame = flGame;
    this.flGameTop = flGameTop;
    this.flPage = flPage;
    this.flRoomChatMessage = flRoomChatMessage;
    this.lContainer = lContainer;
  }

  @Override
  @NonNull
  public DragViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static DragRoomContainerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw; if fl_game and fl_game_top resolve but fl_page does not, id is
    // R.id.fl_page when the block exits.
    missingId: {
      id = R.id.fl_game;
      FrameLayout flGame = ViewBindings.findChildViewById(rootView, id);
      if (flGame == null) {
        break missingId;
      }

      id = R.id.fl_game_top;
      FrameLayout flGameTop = ViewBindings.findChildViewById(rootView, id);
      if (flGameTop == null) {
        break missingId;
      }

      id = R.id.fl_page;
      FrameLayout flPage = ViewBindings.findChildViewById(rootView, id);
      if (flPage == null) {
        break missingId;
      }

      id = R.id.fl_room_chat_message;
      FrameLayout flRoomChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (flRoomChatMessage == null) {
        break missingId;
      }

      id = R.id.l_container;
      ConstraintLayout lContainer = ViewBindings.findChildViewById(rootView, id);
      if (lContainer == null) {
        break missingId;
      }

      // The root is cast to DragViewContainer, so binding a view of another type throws
      // ClassCastException.
      return new DragRoomContainerBinding((DragViewContainer) rootView, flGame, flGameTop, flPage,
          flRoomChatMessage, lContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
