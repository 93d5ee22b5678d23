/*
 * Binds the ranking rewards item layout: inflate builds
 * R.layout.layout_couple_ranking_rewards_item and passes its root to bind. bind finds four
 * children by id and wraps them together with the ConstraintLayout root. A missing child aborts
 * bind with an exception naming its id, so a returned instance never holds a null field.
 */
package couple.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.couple.R;

public final class CoupleRankingRewardsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final GameTextView tvTitle;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private CoupleRankingRewardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScroll, @NonNull ImageView ivBg,
      @NonNull LinearLayout mainLayout, @NonNull GameTextView tvTitle) {
    this.rootView = rootView;
    this.horizontalScroll = horizontalScroll;
    this.ivBg = ivBg;
    this.mainLayout = mainLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupleRankingRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_couple_ranking_rewards_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it; otherwise
    // the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleRankingRewardsItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; id keeps the one reported when a lookup fails.
    int id;
    missingId: {
      // This field's name does not follow its id: horizontalScroll is looked up by hsv, and
      // mainLayout below by llMain, so search the layout by these ids, not by the field names.
      id = R.id.hsv;
      HorizontalScrollView horizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GameTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CoupleRankingRewardsItemBinding((ConstraintLayout) rootView, horizontalScroll, ivBg,
          mainLayout, tvTitle);
    }
    // The id left from the failed step is turned into its resource name for the message thrown
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
