/*
 * Holds direct references to the six child views of the item_add_medal layout so callers avoid
 * repeated lookups. A caller either uses inflate, which inflates the layout and hands the result
 * to bind, or passes an already inflated root straight to bind. bind finds each child by id and
 * only then runs the private constructor, so every field is set and non-null once an instance
 * exists.
 */
package medal.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.medal.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class ItemAddMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WenextSvgaView ivLevel;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final EffectPreviewView medalEffectView;

  @NonNull
  public final AppCompatTextView score;

  @NonNull
  public final AppCompatTextView tvMedal;

  private ItemAddMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull WenextSvgaView ivLevel, @NonNull AppCompatImageView ivSelect,
      @NonNull EffectPreviewView medalEffectView, @NonNull AppCompatTextView score,
      @NonNull AppCompatTextView tvMedal) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivSelect = ivSelect;
    this.medalEffectView = medalEffectView;
    this.score = score;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so LayoutInflater can build the
    // root's layout params from it. Attaching is done by hand below, and a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_add_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMedalBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was not found.
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.iv_level;
      WenextSvgaView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.medal_effect_view;
      EffectPreviewView medalEffectView = ViewBindings.findChildViewById(rootView, id);
      if (medalEffectView == null) {
        break missingId;
      }

      id = R.id.score;
      AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      AppCompatTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // five children were found.
      return new ItemAddMedalBinding((ConstraintLayout) rootView, ivLevel, ivSelect,
          medalEffectView, score, tvMedal);
    }
    // Example: if iv_level is found but iv_select is not, id still holds R.id.iv_select. The
    // message then names that resource, and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
