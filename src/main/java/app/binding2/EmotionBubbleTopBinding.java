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
 * A view binding for the layout file {@code R.layout.layout_zalvovo_emotion_bubble_top}.
 */
public final class EmotionBubbleTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EffectView emotion;

  @NonNull
  public final View background;

  private EmotionBubbleTopBinding(@NonNull ConstraintLayout root, @NonNull EffectView emotion,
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
  public static EmotionBubbleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent without adding it. The addView below is the only attach, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_zalvovo_emotion_bubble_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionBubbleTopBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ev_emotion;
      // findChildViewById searches the root's descendants, not the root itself. A view of another
      // class fails this assignment with ClassCastException.
      EffectView emotion = ViewBindings.findChildViewById(rootView, id);
      if (emotion == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new EmotionBubbleTopBinding((ConstraintLayout) rootView, emotion, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
