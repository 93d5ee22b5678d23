/*
 * Binds the views of one layout, whose root must be a ConstraintLayout, to typed final fields.
 * Only bind is offered, so the caller inflates the layout and hands its root in. bind checks the
 * eight required children in a fixed order and passes them with the cast root to the private
 * constructor. The first child not found stops the checks and raises an exception naming its id.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.rank.R;

public final class RankPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no subtype methods without a cast; the same holds for
   * indicatorWeeklyReward.
   */
  @NonNull
  public final View indicatorRanking;

  @NonNull
  public final View indicatorWeeklyReward;

  @NonNull
  public final LinearLayout llTabRankingPage;

  @NonNull
  public final LinearLayout llTabWeeklyRewardPage;

  @NonNull
  public final LinearLayout tabPageChange;

  @NonNull
  public final AppCompatTextView tvRanking;

  @NonNull
  public final AppCompatTextView tvWeeklyReward;

  @NonNull
  public final ViewPager2 vpCoupleRewardPage;

  /**
   * Private because bind is the sole creator and guarantees that none of the arguments is null.
   */
  private RankPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicatorRanking, @NonNull View indicatorWeeklyReward,
      @NonNull LinearLayout llTabRankingPage, @NonNull LinearLayout llTabWeeklyRewardPage,
      @NonNull LinearLayout tabPageChange, @NonNull AppCompatTextView tvRanking,
      @NonNull AppCompatTextView tvWeeklyReward, @NonNull ViewPager2 vpCoupleRewardPage) {
    this.rootView = rootView;
    this.indicatorRanking = indicatorRanking;
    this.indicatorWeeklyReward = indicatorWeeklyReward;
    this.llTabRankingPage = llTabRankingPage;
    this.llTabWeeklyRewardPage = llTabWeeklyRewardPage;
    this.tabPageChange = tabPageChange;
    this.tvRanking = tvRanking;
    this.tvWeeklyReward = tvWeeklyReward;
    this.vpCoupleRewardPage = vpCoupleRewardPage;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankPagerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is reassigned before each lookup so the failure path can report which child was absent;
    // with tv_ranking missing, five lookups succeed, the sixth breaks with id holding
    // R.id.tv_ranking, and tv_weekly_reward and vp_couple_reward_page are never searched.
    missingId: {
      id = R.id.indicator_ranking;
      View indicatorRanking = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRanking == null) {
        break missingId;
      }

      id = R.id.indicator_weekly_reward;
      View indicatorWeeklyReward = ViewBindings.findChildViewById(rootView, id);
      if (indicatorWeeklyReward == null) {
        break missingId;
      }

      id = R.id.ll_tab_ranking_page;
      LinearLayout llTabRankingPage = ViewBindings.findChildViewById(rootView, id);
      if (llTabRankingPage == null) {
        break missingId;
      }

      id = R.id.ll_tab_weekly_reward_page;
      LinearLayout llTabWeeklyRewardPage = ViewBindings.findChildViewById(rootView, id);
      if (llTabWeeklyRewardPage == null) {
        break missingId;
      }

      id = R.id.tab_page_change;
      LinearLayout tabPageChange = ViewBindings.findChildViewById(rootView, id);
      if (tabPageChange == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      AppCompatTextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_weekly_reward;
      AppCompatTextView tvWeeklyReward = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyReward == null) {
        break missingId;
      }

      id = R.id.vp_couple_reward_page;
      ViewPager2 vpCoupleRewardPage = ViewBindings.findChildViewById(rootView, id);
      if (vpCoupleRewardPage == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view exception.
      return new RankPagerBinding((ConstraintLayout) rootView, indicatorRanking,
          indicatorWeeklyReward, llTabRankingPage, llTabWeeklyRewardPage, tabPageChange, tvRanking,
          tvWeeklyReward, vpCoupleRewardPage);
    }
    // The message is the fixed prefix plus the resource name, so it identifies the child by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
