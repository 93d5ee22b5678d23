/*
 * Binds a medal preview layout whose ConstraintLayout root holds two text views and an
 * EffectPreviewView. bind looks them up in order and builds the binding only when all three are
 * found.
 */
package medal.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.medal.R;

public final class MedalPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView medalDescText;

  @NonNull
  public final AppCompatTextView medalNameText;

  @NonNull
  public final EffectPreviewView medalView;

  private MedalPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView medalDescText, @NonNull AppCompatTextView medalNameText,
      @NonNull EffectPreviewView medalView) {
    this.rootView = rootView;
    this.medalDescText = medalDescText;
    this.medalNameText = medalNameText;
    this.medalView = medalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      // Field names differ from the ids here: tv_medal_desc fills medalDescText, tv_medal_name
      // fills medalNameText and v_medal_view fills medalView. Renaming an id in the layout must be
      // matched in these lookups.
      id = R.id.tv_medal_desc;
      AppCompatTextView medalDescText = ViewBindings.findChildViewById(rootView, id);
      if (medalDescText == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      AppCompatTextView medalNameText = ViewBindings.findChildViewById(rootView, id);
      if (medalNameText == null) {
        break missingId;
      }

      id = R.id.v_medal_view;
      EffectPreviewView medalView = ViewBindings.findChildViewById(rootView, id);
      if (medalView == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new MedalPreviewBinding((ConstraintLayout) rootView, medalDescText, medalNameText,
          medalView);
    }
    // Example: with tv_medal_desc present but tv_medal_name missing, id holds R.id.tv_medal_name,
    // and the lookup of v_medal_view never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
