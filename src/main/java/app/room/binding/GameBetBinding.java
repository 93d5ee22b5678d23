/*
 * Binds an already inflated ConstraintLayout that holds a coin image and three game text views.
 * There is no inflate here, so callers pass a view created elsewhere to bind. bind checks the four
 * ids in declaration order and builds the binding only when every one resolves.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.room.R;

public final class GameBetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoins;

  @NonNull
  public final GameTextView tvBetCount;

  @NonNull
  public final GameTextView tvRank1Coin;

  @NonNull
  public final GameTextView tvRank2Coin;

  private GameBetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCoins,
      @NonNull GameTextView tvBetCount, @NonNull GameTextView tvRank1Coin,
      @NonNull GameTextView tvRank2Coin) {
    this.rootView = rootView;
    this.ivCoins = ivCoins;
    this.tvBetCount = tvBetCount;
    this.tvRank1Coin = tvRank1Coin;
    this.tvRank2Coin = tvRank2Coin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameBetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below rootView. A view that has this id but is of another class makes
      // the cast throw ClassCastException rather than the missing-id error.
      id = R.id.iv_coins;
      AppCompatImageView ivCoins = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.tv_bet_count;
      GameTextView tvBetCount = (GameTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBetCount == null) {
        break missingId;
      }

      id = R.id.tv_rank1_coin;
      GameTextView tvRank1Coin = (GameTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRank1Coin == null) {
        break missingId;
      }

      id = R.id.tv_rank2_coin;
      GameTextView tvRank2Coin = (GameTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRank2Coin == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all children are found, so a root of
      // another type fails here with ClassCastException.
      return new GameBetBinding((ConstraintLayout) rootView, ivCoins, tvBetCount, tvRank1Coin,
          tvRank2Coin);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form, for
    // example ending in id/tv_rank1_coin, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
