package app.binding2;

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
 * A view binding for the layout file {@code R.layout.layout_zalvovo_emotion_bubble_bottom}.
 */
public final class EmotionBubbleBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EffectView emotion;

  @NonNull
  public final View background;

  private EmotionBubbleBottomBinding(@NonNull ConstraintLayout root, @NonNull EffectView emotion,
      @NonNull View background) {
    this.root = root;
    this.emotion = emotion;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the specified {@code parent}.
   *
   * <p>Note that the root of the new view hierarchy will <b>not</b> be attached to the parent. This will
   * occur only if {@code attachToParent} is specified to be {@code true}.</p>
   *
   * @param inflater The layout inflater to use to process the layout.
   * @param parent Optional parent to be used for the inflated view hierarchy.
   * @param attachToParent Determines whether the new view hierarchy should be attached to the parent.
   */
  @NonNull
  public static EmotionBubbleBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false gives the root the parent's layout params while
    // leaving it detached. addView attaches it only on request and throws if the parent is null.
    View root = inflater.inflate(R.layout.layout_zalvovo_emotion_bubble_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionBubbleBottomBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the exception names the first missing view.
    int id;
    missingId: {
      // Uses the same IDs and types as EmotionBubbleTopBinding, so binding the other bubble layout
      // by mistake is not caught here.
      id = R.id.ev_emotion;
      EffectView emotion = ViewBindings.findChildViewById(rootView, id);
      if (emotion == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EmotionBubbleBottomBinding((ConstraintLayout) rootView, emotion, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
