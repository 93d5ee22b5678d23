/*
 * Binds a player container layout. bind takes an inflated view whose root is a ConstraintLayout,
 * finds the CardView that holds the player and the play-controls view among its descendants, and
 * keeps both in public final fields. It only wraps an existing hierarchy; nothing is inflated
 * here.
 */
package youtube.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.youtube.R;
import com.lanlatix.weparty.youtube.view.YoutubePlayControlsView;

public final class PlayerContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView playerContainer;

    @NonNull
    public final YoutubePlayControlsView playerControls;

    private PlayerContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView playerContainer, @NonNull YoutubePlayControlsView playerControls) {
        this.rootView = rootView;
        this.playerContainer = playerContainer;
        this.playerControls = playerControls;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks player_container before player_controls, so if both are missing the message names
     * player_container. A root that is not a ConstraintLayout passes both checks and then fails
     * the cast with ClassCastException.
     */
    @NonNull
    public static PlayerContainerBinding bind(@NonNull View rootView) {
        // Looks up each child by id; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.player_container;
            CardView playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.player_controls;
            YoutubePlayControlsView playerControls = ViewBindings.findChildViewById(rootView, id);
            if (playerControls == null) {
                break missingId;
            }

            return new PlayerContainerBinding((ConstraintLayout) rootView, playerContainer,
                    playerControls);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
