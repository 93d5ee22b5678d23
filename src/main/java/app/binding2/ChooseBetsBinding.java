/*
 * Binds the bets chooser, whose layout is inflated directly into the chooser view passed as parent
 * rather than into a root of its own. bind takes that parent as the root and finds the minus, bet
 * count, plus, surplus and confirm text views in order. rootView is kept as a plain View, so no
 * cast is made.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of view_room_game_choose_bets, inflated straight into the ChooseBetsView: minus, the
 * bet, plus, the coins left and the confirm button.
 */
public final class ChooseBetsBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; when built through inflate it is the parent that was
   * passed in.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView minusButton;

  @NonNull
  public final TextView betsCountText;

  @NonNull
  public final TextView plusButton;

  @NonNull
  public final TextView surplusText;

  @NonNull
  public final TextView confirmButton;

  private ChooseBetsBinding(@NonNull View rootView, @NonNull TextView minusButton,
      @NonNull TextView betsCountText, @NonNull TextView plusButton, @NonNull TextView surplusText,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.betsCountText = betsCountText;
    this.plusButton = plusButton;
    this.surplusText = surplusText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseBetsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the layout's views to parent, so parent, not the inflate
    // result, is what bind searches and what getRoot returns.
    inflater.inflate(R.layout.view_room_game_choose_bets, parent);
    return bind(parent);
  }

  @NonNull
  public static ChooseBetsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the missing view. If bets_count_text is
    // absent, the message names it, and plus_button, surplus_text and confirm_button are not
    // looked up.
    missingId: {
      id = R.id.minus_button;
      TextView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.bets_count_text;
      TextView betsCountText = ViewBindings.findChildViewById(rootView, id);
      if (betsCountText == null) {
        break missingId;
      }

      id = R.id.plus_button;
      TextView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.surplus_text;
      TextView surplusText = ViewBindings.findChildViewById(rootView, id);
      if (surplusText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ChooseBetsBinding(rootView, minusButton, betsCountText, plusButton, surplusText,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
