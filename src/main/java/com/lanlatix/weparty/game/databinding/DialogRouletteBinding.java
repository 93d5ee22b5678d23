/*
 * Holds typed references to the roulette dialog's title, jackpot, joined-people and bet-amount
 * texts, and to its join, create and rules buttons. inflate builds the layout and passes its root
 * to bind, which checks the seven ids one at a time in the order they are declared. Only when
 * every one is found is the root cast to LinearLayout and the binding made; otherwise the id of
 * the first miss is reported.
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

/** Binds R.layout.dialog_roulette. */
public final class DialogRouletteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvJackpotNum;

  @NonNull
  public final TextView tvJoinedPeople;

  @NonNull
  public final TextView tvBetAmount;

  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnRules;

  private DialogRouletteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvJackpotNum, @NonNull TextView tvJoinedPeople, @NonNull TextView tvBetAmount, @NonNull TextView btnJoin, @NonNull TextView btnCreate, @NonNull TextView btnRules) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvJackpotNum = tvJackpotNum;
    this.tvJoinedPeople = tvJoinedPeople;
    this.tvBetAmount = tvBetAmount;
    this.btnJoin = btnJoin;
    this.btnCreate = btnCreate;
    this.btnRules = btnRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its layout params but never attached by the
    // inflater; it is added here only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_roulette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouletteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break out of this block leaves id naming exactly
    // the view that was missing: with the first four present and btn_join absent, the error names
    // btn_join.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_jackpot_num;
      TextView tvJackpotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJackpotNum == null) {
        break missingId;
      }

      id = R.id.tv_joined_people;
      TextView tvJoinedPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedPeople == null) {
        break missingId;
      }

      id = R.id.tv_bet_amount;
      TextView tvBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBetAmount == null) {
        break missingId;
      }

      id = R.id.btn_join;
      TextView btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.btn_create;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      TextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      // Only reached once all seven lookups succeeded, so every field of the binding is non-null.
      return new DialogRouletteBinding((LinearLayout) rootView, tvTitle, tvJackpotNum, tvJoinedPeople, tvBetAmount, btnJoin, btnCreate, btnRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
