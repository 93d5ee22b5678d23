/*
 * Binds the views of the item_all_medal layout: a level animation, a medal effect preview and two
 * text views. inflate creates the layout and passes it to bind, which looks up each required child
 * by id and either returns a binding holding them all or throws.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.medal.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * 所有勋章页面-勋章item，图标、勋章名称、时间
 */
public final class ItemAllMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WenextSvgaView levelView;

  @NonNull
  public final EffectPreviewView medalEffectView;

  @NonNull
  public final AppCompatTextView medalText;

  @NonNull
  public final AppCompatTextView timeText;

  private ItemAllMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull WenextSvgaView levelView, @NonNull EffectPreviewView medalEffectView,
      @NonNull AppCompatTextView medalText, @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.levelView = levelView;
    this.medalEffectView = medalEffectView;
    this.medalText = medalText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching
    // the view; attaching is done separately below, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_all_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllMedalBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    // Views are looked up in field order; the first missing one leaves its id set and ends the
    // search, so the error names only that id and later views are not checked.
    missingId: {
      id = R.id.iv_level;
      WenextSvgaView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.medal_effect_view;
      EffectPreviewView medalEffectView = ViewBindings.findChildViewById(rootView, id);
      if (medalEffectView == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      AppCompatTextView medalText = ViewBindings.findChildViewById(rootView, id);
      if (medalText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemAllMedalBinding((ConstraintLayout) rootView, levelView, medalEffectView,
          medalText, timeText);
    }
    // Turns the numeric id into its resource name so the exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
