/*
 * Binds one player row under a LinearLayout root: a play button, an AuditionProgressView, a
 * duration label and a reset text view. AuditionActivityBinding builds two of these from its
 * first_row and second_row containers through bind, and the row can also be inflated on its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.eldevia.widget.AuditionProgressView;

/**
 * Each instance covers just the row handed to bind, so two rows using the same child IDs get
 * separate bindings.
 */
public final class AuditionPlayerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final AuditionProgressView playerProgress;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView resetButton;

  private AuditionPlayerRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView playButton, @NonNull AuditionProgressView playerProgress, @NonNull TextView durationText, @NonNull TextView resetButton) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.playerProgress = playerProgress;
    this.durationText = durationText;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditionPlayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditionPlayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.audition_player_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditionPlayerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.play_button;
      // Searches only under this row's root, which is what lets the same IDs exist once per row in
      // the audition screen.
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_progress;
      // A view with this ID of another class fails the implicit cast at this assignment with
      // ClassCastException.
      AuditionProgressView playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.reset_button;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The row root must be a LinearLayout or this cast throws.
      return new AuditionPlayerRowBinding((LinearLayout) rootView, playButton, playerProgress, durationText, resetButton);
    }
    // Reached only via a break; for example with duration_text missing, id is R.id.duration_text
    // and reset_button is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
