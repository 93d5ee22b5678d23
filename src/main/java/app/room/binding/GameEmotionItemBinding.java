/*
 * Wraps an item layout whose ConstraintLayout root holds a single NetworkImageView for the emotion
 * image. inflate creates the item_room_game_emotion layout and passes its root to bind. bind finds
 * the image by id and either returns the holder or throws naming the missing id.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

public final class GameEmotionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivEmotion;

  private GameEmotionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView ivEmotion) {
    this.rootView = rootView;
    this.ivEmotion = ivEmotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameEmotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so bind always receives the item root; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_room_game_emotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameEmotionItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_emotion;
      NetworkImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a root that is not a ConstraintLayout
      // raises ClassCastException instead of the missing-view error.
      return new GameEmotionItemBinding((ConstraintLayout) rootView, ivEmotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
