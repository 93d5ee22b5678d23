/*
 * Gives typed access to the five child views of an effect item layout under a ConstraintLayout
 * root. bind finds each child by id in a fixed order and stops at the first one missing, throwing
 * a NullPointerException that carries that id's full resource name. A child or root of a type
 * other than the one expected fails its cast instead.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.weparty.webview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EffectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView goText;

  @NonNull
  public final AppCompatTextView titleText;

  private EffectItemBinding(@NonNull ConstraintLayout rootView, @NonNull EffectView effectView,
      @NonNull ConstraintLayout iconLayout, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView goText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.iconLayout = iconLayout;
    this.countText = countText;
    this.goText = goText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectItemBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.effect_view;
      EffectView effectView = (EffectView) ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      // Lookups run in this order, so if both effect_view and rl_icon are absent, only effect_view
      // is reported.
      id = R.id.rl_icon;
      ConstraintLayout iconLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView countText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView goText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all of the children were found.
      return new EffectItemBinding((ConstraintLayout) rootView, effectView, iconLayout, countText,
          goText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
