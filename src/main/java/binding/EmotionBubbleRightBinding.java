/*
 * Binds the right emotion bubble layout: inflate inflates
 * R.layout.layout_zalvovo_emotion_bubble_right unattached, adds it to the parent on request, and
 * calls bind. bind finds the effect view by ev_emotion and casts the root to ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.weparty.R;

/**
 * A view binding for the layout file {@code R.layout.layout_zalvovo_emotion_bubble_right}: the
 * right emotion bubble, an effect view.
 */
public final class EmotionBubbleRightBinding implements ViewBinding {
  /**
   * This field is named root rather than rootView; getRoot returns this same field.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Looked up by the id ev_emotion, so the field's name and the id differ.
   */
  @NonNull
  public final EffectView emotion;

  private EmotionBubbleRightBinding(@NonNull ConstraintLayout root, @NonNull EffectView emotion) {
    this.root = root;
    this.emotion = emotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmotionBubbleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zalvovo_emotion_bubble_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the view whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static EmotionBubbleRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ev_emotion;
      EffectView emotion = ViewBindings.findChildViewById(rootView, id);
      if (emotion == null) {
        break missingId;
      }

      return new EmotionBubbleRightBinding((ConstraintLayout) rootView, emotion);
    }
    // The only id that can fail here is ev_emotion, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
