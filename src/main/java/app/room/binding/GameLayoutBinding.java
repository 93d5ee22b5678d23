/*
 * Binds a game-room layout whose root is a DragViewContainer. The root holds four FrameLayout
 * slots (game, game top, page and chat messages) and a ConstraintLayout container. bind resolves
 * the five children by id in a fixed order, then builds the instance. getRoot returns the root
 * typed as DragViewContainer, and callers must pass an already-inflated view.
 */
package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.drag.DragViewContainer;
import com.lanlatix.weparty.room.R;

public final class GameLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flChatMessage;
    @NonNull
    public final FrameLayout flGame;
    @NonNull
    public final FrameLayout flGameTop;
    @NonNull
    public final FrameLayout flPage;
    @NonNull
    public final ConstraintLayout lContainer;
    /**
     * Typed as DragViewContainer rather than ConstraintLayout, so getRoot hands callers that type
     * directly.
     */
    @NonNull
    public final DragViewContainer rootView;

    private GameLayoutBinding(@NonNull DragViewContainer rootView, @NonNull FrameLayout flGame, @NonNull FrameLayout flGameTop, @NonNull FrameLayout flPage, @NonNull FrameLayout flChatMessage, @NonNull ConstraintLayout lContainer) {
        this.rootView = rootView;
        this.flGame = flGame;
        this.flGameTop = flGameTop;
        this.flPage = flPage;
        this.flChatMessage = flChatMessage;
        this.lContainer = lContainer;
    }

    @NonNull
    @Override
    public DragViewContainer getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GameLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.fl_game;
        FrameLayout flGame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (flGame != null) {
            id = R.id.fl_game_top;
            FrameLayout flGameTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flGameTop != null) {
                id = R.id.fl_page;
                FrameLayout flPage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flPage != null) {
                    // The id name is fl_room_chat_message while the field is flChatMessage, so
                    // search by the id when tracing layout changes.
                    id = R.id.fl_room_chat_message;
                    FrameLayout flChatMessage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flChatMessage != null) {
                        id = R.id.l_container;
                        ConstraintLayout lContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (lContainer != null) {
                            // rootView is cast to DragViewContainer without a check, so any other
                            // root type throws ClassCastException instead of the missing-view
                            // message.
                            return new GameLayoutBinding((DragViewContainer) rootView, flGame, flGameTop, flPage, flChatMessage, lContainer);
                        }
                    }
                }
            }
        }
        // id names the first lookup that came back null. For example, it is R.id.fl_page when the
        // game and game-top slots exist but the page slot does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
