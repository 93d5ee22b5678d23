/*
 * Holds the bet row's three GameTextViews. inflate exists only in the three-argument form, so
 * callers pass a parent and say whether to attach. It inflates R.layout.bets_count_coins and calls
 * bind, which collects tv_fee, tv_rank1_coin and tv_rank2_coin or throws naming the first one that
 * is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.room.R;

/** The views of the ralsatra room page's bet row (bets_count_coins): the fee and the first two ranks' coins. */
public final class BetsCountCoinsBinding implements ViewBinding {
  /**
   * This field is private, unlike the text fields, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameTextView tvFee;

  @NonNull
  public final GameTextView tvRank1Coin;

  @NonNull
  public final GameTextView tvRank2Coin;

  private BetsCountCoinsBinding(@NonNull ConstraintLayout rootView, @NonNull GameTextView tvFee,
      @NonNull GameTextView tvRank1Coin, @NonNull GameTextView tvRank2Coin) {
    this.rootView = rootView;
    this.tvFee = tvFee;
    this.tvRank1Coin = tvRank1Coin;
    this.tvRank2Coin = tvRank2Coin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetsCountCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.bets_count_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetsCountCoinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_fee;
      GameTextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }
      id = R.id.tv_rank1_coin;
      GameTextView tvRank1Coin = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1Coin == null) {
        break missingId;
      }
      id = R.id.tv_rank2_coin;
      GameTextView tvRank2Coin = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2Coin == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new BetsCountCoinsBinding((ConstraintLayout) rootView, tvFee, tvRank1Coin, tvRank2Coin);
    }
    // id still holds the id of the failed lookup, e.g. R.id.tv_rank2_coin when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
