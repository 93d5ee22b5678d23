/*
 * Exposes a coins icon and three GameTextView fields, for the bet count and two rank coin amounts,
 * found inside a view that is already inflated and has a ConstraintLayout root. bind is the only
 * factory. It checks the four children in a fixed order and returns a binding only when all are
 * present.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.room.R;

/**
 * View Binding
 */
public final class RankCoinsBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coinsIcon;

  @NonNull
  public final GameTextView betCountText;

  @NonNull
  public final GameTextView rank1CoinText;

  @NonNull
  public final GameTextView rank2CoinText;

  private RankCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coinsIcon, @NonNull GameTextView betCountText,
      @NonNull GameTextView rank1CoinText, @NonNull GameTextView rank2CoinText) {
    this.rootView = rootView;
    this.coinsIcon = coinsIcon;
    this.betCountText = betCountText;
    this.rank1CoinText = rank1CoinText;
    this.rank2CoinText = rank2CoinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on a null result the block exits with that id
    // intact. For example, if tv_rank1_coin is absent, the error names it and tv_rank2_coin is
    // never searched.
    missingId: {
      id = R.id.iv_coins;
      AppCompatImageView coinsIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (coinsIcon == null) {
        break missingId;
      }

      id = R.id.tv_bet_count;
      GameTextView betCountText = (GameTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (betCountText == null) {
        break missingId;
      }

      id = R.id.tv_rank1_coin;
      GameTextView rank1CoinText = (GameTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rank1CoinText == null) {
        break missingId;
      }

      id = R.id.tv_rank2_coin;
      GameTextView rank2CoinText = (GameTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rank2CoinText == null) {
        break missingId;
      }

      // The root cast assumes the passed view itself is a ConstraintLayout. Any other type throws
      // ClassCastException here even when every child was found.
      return new RankCoinsBinding((ConstraintLayout) rootView, coinsIcon, betCountText,
          rank1CoinText, rank2CoinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
