/*
 * Binds the medal rank page, which holds a rank item row, a rank list, two scroll-top background
 * views and a refresh layout. Callers pass an already inflated root to bind, which finds each
 * child by id in order, binds the row as a nested MedalRankItemBinding, and returns a binding only
 * when all five are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.medal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MedalRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the row found by medal_mine_rank, so that row's children are reached
   * through this field rather than directly.
   */
  @NonNull
  public final MedalRankItemBinding mineRank;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final View scrollTopBg;

  @NonNull
  public final View scrollTopGradientBg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MedalRankBinding(@NonNull ConstraintLayout rootView, @NonNull MedalRankItemBinding mineRank,
      @NonNull RecyclerView rankList, @NonNull View scrollTopBg,
      @NonNull View scrollTopGradientBg, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.mineRank = mineRank;
    this.rankList = rankList;
    this.scrollTopBg = scrollTopBg;
    this.scrollTopGradientBg = scrollTopGradientBg;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalRankBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.medal_mine_rank;
      View mineRank = ViewBindings.findChildViewById(rootView, id);
      if (mineRank == null) {
        break missingId;
      }
      // The nested bind runs as soon as the row is found, so any exception it throws propagates
      // before the remaining ids here are checked.
      MedalRankItemBinding binding_mineRank = MedalRankItemBinding.bind(mineRank);

      id = R.id.medal_rank_list;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.medal_rank_scroll_top_bg;
      View scrollTopBg = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopBg == null) {
        break missingId;
      }

      id = R.id.medal_rank_scroll_top_gradient_bg;
      View scrollTopGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (scrollTopGradientBg == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new MedalRankBinding((ConstraintLayout) rootView, binding_mineRank, rankList,
          scrollTopBg, scrollTopGradientBg, refreshLayout);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
