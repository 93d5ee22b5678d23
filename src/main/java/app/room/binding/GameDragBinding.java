/*
 * Binds a view tree rooted at a drag container to five required FrameLayout and ConstraintLayout
 * children, exposed as public final fields. bind resolves fl_game, fl_game_top, fl_page,
 * fl_room_chat_message and l_container in that order. Only when all five are found does it build
 * the binding, whose getRoot returns the drag container itself.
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

public final class GameDragBinding implements ViewBinding {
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

  private GameDragBinding(@NonNull DragViewContainer rootView, @NonNull FrameLayout flGame,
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
  public static GameDragBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which the code after the labeled block turns into
    // the error message.
    int id;
    missingId: {
      id = R.id.fl_game;
      // Each lookup's result is cast to the field's declared class, so an id that resolves to a
      // view of a different class throws ClassCastException instead of breaking out.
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

      // The root is cast to DragViewContainer, so passing the root of a layout with another root
      // type fails here even after every child was found.
      return new GameDragBinding((DragViewContainer) rootView, flGame, flGameTop, flPage,
          flRoomChatMessage, lContainer);
    }
    // Reached only by break. The first missing view in lookup order is the one reported.
    // The exception text carries the full resource name of that id, not just the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
