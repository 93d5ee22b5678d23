/*
 * Binds the effect view and background of a left-side emotion bubble layout. inflate builds the
 * layout and hands its root to bind. bind looks up both children by ID and returns the binding, or
 * throws a NullPointerException naming the first ID it could not find.
 */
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

public final class CocosEmotionBubbleLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EffectView emotionEffect;

  @NonNull
  public final View background;

  private CocosEmotionBubbleLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull EffectView emotionEffect, @NonNull View background) {
    this.rootView = rootView;
    this.emotionEffect = emotionEffect;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CocosEmotionBubbleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters; because attachToRoot is false, the root joins
    // parent only through the addView call below.
    View root = inflater.inflate(R.layout.layout_zalvovo_emotion_bubble_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CocosEmotionBubbleLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ev_emotion is checked before v_bg, so when both are absent the error names ev_emotion.
      id = R.id.ev_emotion;
      EffectView emotionEffect = ViewBindings.findChildViewById(rootView, id);
      if (emotionEffect == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new CocosEmotionBubbleLeftBinding((ConstraintLayout) rootView, emotionEffect,
          background);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
