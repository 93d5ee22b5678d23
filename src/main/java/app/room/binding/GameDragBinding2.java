package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.drag.DragViewContainer;
import com.lanlatix.weparty.room.R;

/**
 * Holds the views of a layout whose root is a DragViewContainer. Every field is final and non-null
 * once bind returns.
 */
public final class GameDragBinding2 implements ViewBinding {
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

  private GameDragBinding2(@NonNull DragViewContainer rootView, @NonNull FrameLayout flGame,
      @NonNull FrameLayout flGameTop, @NonNull FrameLayout flPage,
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
  public static GameDragBinding2 bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break the error names the view that was
    // missing.
    int id;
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

      // Throws ClassCastException if rootView is not a DragViewContainer, even when all five
      // children were found.
      return new GameDragBinding2((DragViewContainer) rootView, flGame, flGameTop, flPage,
          flRoomChatMessage, lContainer);
    }
    // The exception text carries the full resource name of that id, not just the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
