/*
 * Holds the effect view and go text of dialog_saving_pot_unlock. inflate builds the layout and
 * hands its root to bind, which finds effect_view and then tv_go and returns both, or throws with
 * the first id it could not find.
 */
package com.lanlatix.weparty.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.webview.R;
import androidx.appcompat.widget.AppCompatTextView;
import com.lanlatix.frame.effect.view.EffectView;

/** The views of layout dialog_saving_pot_unlock that the code looks up. */
public final class DialogSavingPotUnlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EffectView effectView;

  @NonNull
  public final AppCompatTextView goText;

  private DialogSavingPotUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull EffectView effectView, @NonNull AppCompatTextView goText) {
    this.rootView = rootView;
    this.effectView = effectView;
    this.goText = goText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavingPotUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets this root; attaching happens through addView only when
    // asked, which needs a parent.
    View root = inflater.inflate(R.layout.dialog_saving_pot_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavingPotUnlockBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the error after the block names it.
    int id;
    // Each null lookup breaks out here, skipping the constructor call.
    missingId: {
      id = R.id.effect_view;
      EffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      return new DialogSavingPotUnlockBinding((ConstraintLayout) rootView, effectView, goText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With neither view present, only effect_view is named, as it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
