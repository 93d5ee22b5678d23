/*
 * Holds typed references to the roulette winner dialog's winner text and close button. inflate
 * builds the layout and passes the root to bind. bind finds tv_winner and then btn_close, and
 * returns the binding only when both are present.
 */
package com.lanlatix.weparty.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.dialog_roulette_winner. */
public final class DialogRouletteWinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final TextView btnClose;

  private DialogRouletteWinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWinner, @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.tvWinner = tvWinner;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouletteWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouletteWinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent here, so parent must then be non-null;
    // with false, parent is only used for layout params.
    View root = inflater.inflate(R.layout.dialog_roulette_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouletteWinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_winner;
      TextView tvWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinner == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new DialogRouletteWinnerBinding((LinearLayout) rootView, tvWinner, btnClose);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a missing
    // tv_winner is reported before btn_close is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
