/*
 * Gathers the views of the roulette betting panel into one object. It holds twenty direct child
 * views found by id, plus three sub-trees that are each wrapped by another binding class. bind
 * walks the ids in a fixed order. For a sub-tree it first finds that sub-tree's root view by id
 * and then passes it to the other class's bind before moving on. A null lookup breaks out to an
 * exception that names the id, and only a walk that succeeds from start to end returns a binding.
 * There is no inflate method, so callers pass an already inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.CircleView;
import com.lanlatix.weparty.commonui.widget.roulette.RouletteView;
import com.lanlatix.weparty.game.R;

/**
 * The root and all twenty-three child references are final and set once by the private
 * constructor, so the object never changes after bind returns it.
 */
public final class RouletteBetPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field holds a binding, not a view; reach the sub-tree's root view through its getRoot.
   */
  @NonNull
  public final BetButtonLayoutBinding betBtnLayout;

  @NonNull
  public final ImageView btnCollapse;

  @NonNull
  public final ImageView btnRules;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final ConstraintLayout clRouletteContent;

  @NonNull
  public final ConstraintLayout clRoulettePanel;

  @NonNull
  public final FrameLayout flRouletteAddBet;

  @NonNull
  public final ImageView ivRouletteIndicator;

  @NonNull
  public final ImageView ivRouletteIndicatorLogo;

  @NonNull
  public final ImageView ivRouletteLight1;

  @NonNull
  public final ImageView ivRouletteLight2;

  @NonNull
  public final ImageView ivRouletteTitle;

  @NonNull
  public final LinearLayoutCompat llJackpot;

  @NonNull
  public final CircleView panelMask;

  @NonNull
  public final RouletteView rouletteView;

  @NonNull
  public final AppCompatTextView tvBetTime;

  @NonNull
  public final AppCompatTextView tvCenterCountDown;

  @NonNull
  public final AppCompatTextView tvChooseBetAmount;

  @NonNull
  public final AppCompatTextView tvJackpotNum;

  @NonNull
  public final AppCompatTextView tvJoinedPeople;

  @NonNull
  public final AppCompatTextView tvRouletteIndicator;

  /**
   * Like betBtnLayout, this field and winRateLayout hold bindings built from sub-tree roots, not
   * views.
   */
  @NonNull
  public final WeedOutLayoutBinding weedOutLayout;

  @NonNull
  public final WinRateBinding winRateLayout;

  /**
   * Receives the three nested bindings already built, so nothing can fail once bind reaches this
   * constructor.
   */
  private RouletteBetPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetButtonLayoutBinding betBtnLayout, @NonNull ImageView btnCollapse,
      @NonNull ImageView btnRules, @NonNull ConstraintLayout clIndicator,
      @NonNull ConstraintLayout clRouletteContent, @NonNull ConstraintLayout clRoulettePanel,
      @NonNull FrameLayout flRouletteAddBet, @NonNull ImageView ivRouletteIndicator,
      @NonNull ImageView ivRouletteIndicatorLogo, @NonNull ImageView ivRouletteLight1,
      @NonNull ImageView ivRouletteLight2, @NonNull ImageView ivRouletteTitle,
      @NonNull LinearLayoutCompat llJackpot, @NonNull CircleView panelMask,
      @NonNull RouletteView rouletteView, @NonNull AppCompatTextView tvBetTime,
      @NonNull AppCompatTextView tvCenterCountDown, @NonNull AppCompatTextView tvChooseBetAmount,
      @NonNull AppCompatTextView tvJackpotNum, @NonNull AppCompatTextView tvJoinedPeople,
      @NonNull AppCompatTextView tvRouletteIndicator, @NonNull WeedOutLayoutBinding weedOutLayout,
      @NonNull WinRateBinding winRateLayout) {
    this.rootView = rootView;
    this.betBtnLayout = betBtnLayout;
    this.btnCollapse = btnCollapse;
    this.btnRules = btnRules;
    this.clIndicator = clIndicator;
    this.clRouletteContent = clRouletteContent;
    this.clRoulettePanel = clRoulettePanel;
    this.flRouletteAddBet = flRouletteAddBet;
    this.ivRouletteIndicator = ivRouletteIndicator;
    this.ivRouletteIndicatorLogo = ivRouletteIndicatorLogo;
    this.ivRouletteLight1 = ivRouletteLight1;
    this.ivRouletteLight2 = ivRouletteLight2;
    this.ivRouletteTitle = ivRouletteTitle;
    this.llJackpot = llJackpot;
    this.panelMask = panelMask;
    this.rouletteView = rouletteView;
    this.tvBetTime = tvBetTime;
    this.tvCenterCountDown = tvCenterCountDown;
    this.tvChooseBetAmount = tvChooseBetAmount;
    this.tvJackpotNum = tvJackpotNum;
    this.tvJoinedPeople = tvJoinedPeople;
    this.tvRouletteIndicator = tvRouletteIndicator;
    this.weedOutLayout = weedOutLayout;
    this.winRateLayout = winRateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouletteBetPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in field order and the first failure decides the message; for example, with both
    // tv_bet_time and win_rate_layout missing, only tv_bet_time is named.
    missingId: {
      id = R.id.bet_btn_layout;
      // Typed as a plain View because it is only passed on as the root for another binding class.
      View betBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (betBtnLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and nothing here catches its
      // exceptions, so anything it throws stops the walk and leaves this method directly, without
      // reaching the message below.
      BetButtonLayoutBinding binding_betBtnLayout = BetButtonLayoutBinding.bind(betBtnLayout);

      id = R.id.btn_collapse;
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      ImageView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.cl_indicator;
      ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clIndicator == null) {
        break missingId;
      }

      id = R.id.cl_roulette_content;
      ConstraintLayout clRouletteContent = ViewBindings.findChildViewById(rootView, id);
      if (clRouletteContent == null) {
        break missingId;
      }

      id = R.id.cl_roulette_panel;
      ConstraintLayout clRoulettePanel = ViewBindings.findChildViewById(rootView, id);
      if (clRoulettePanel == null) {
        break missingId;
      }

      id = R.id.fl_roulette_add_bet;
      FrameLayout flRouletteAddBet = ViewBindings.findChildViewById(rootView, id);
      if (flRouletteAddBet == null) {
        break missingId;
      }

      id = R.id.iv_roulette_indicator;
      ImageView ivRouletteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteIndicator == null) {
        break missingId;
      }

      id = R.id.iv_roulette_indicator_logo;
      ImageView ivRouletteIndicatorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteIndicatorLogo == null) {
        break missingId;
      }

      id = R.id.iv_roulette_light1;
      ImageView ivRouletteLight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteLight1 == null) {
        break missingId;
      }

      id = R.id.iv_roulette_light2;
      ImageView ivRouletteLight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteLight2 == null) {
        break missingId;
      }

      id = R.id.iv_roulette_title;
      ImageView ivRouletteTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRouletteTitle == null) {
        break missingId;
      }

      id = R.id.ll_jackpot;
      LinearLayoutCompat llJackpot = ViewBindings.findChildViewById(rootView, id);
      if (llJackpot == null) {
        break missingId;
      }

      id = R.id.panel_mask;
      CircleView panelMask = ViewBindings.findChildViewById(rootView, id);
      if (panelMask == null) {
        break missingId;
      }

      id = R.id.roulette_view;
      RouletteView rouletteView = ViewBindings.findChildViewById(rootView, id);
      if (rouletteView == null) {
        break missingId;
      }

      id = R.id.tv_bet_time;
      AppCompatTextView tvBetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBetTime == null) {
        break missingId;
      }

      id = R.id.tv_center_count_down;
      AppCompatTextView tvCenterCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterCountDown == null) {
        break missingId;
      }

      id = R.id.tv_choose_bet_amount;
      AppCompatTextView tvChooseBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseBetAmount == null) {
        break missingId;
      }

      id = R.id.tv_jackpot_num;
      AppCompatTextView tvJackpotNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJackpotNum == null) {
        break missingId;
      }

      id = R.id.tv_joined_people;
      AppCompatTextView tvJoinedPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedPeople == null) {
        break missingId;
      }

      id = R.id.tv_roulette_indicator;
      AppCompatTextView tvRouletteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvRouletteIndicator == null) {
        break missingId;
      }

      id = R.id.weed_out_layout;
      // Same two-step pattern as bet_btn_layout: a null here breaks out with weed_out_layout's id,
      // while anything WeedOutLayoutBinding.bind throws passes straight through.
      View weedOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (weedOutLayout == null) {
        break missingId;
      }
      WeedOutLayoutBinding binding_weedOutLayout = WeedOutLayoutBinding.bind(weedOutLayout);

      id = R.id.win_rate_layout;
      View winRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (winRateLayout == null) {
        break missingId;
      }
      // This is the last step; reaching the constructor below means every direct lookup returned
      // non-null and all three nested bind calls returned.
      WinRateBinding binding_winRateLayout = WinRateBinding.bind(winRateLayout);

      // Arguments follow field order; the root cast requires a ConstraintLayout and throws
      // ClassCastException for any other root type.
      return new RouletteBetPanelBinding((ConstraintLayout) rootView, binding_betBtnLayout,
          btnCollapse, btnRules, clIndicator, clRouletteContent, clRoulettePanel, flRouletteAddBet,
          ivRouletteIndicator, ivRouletteIndicatorLogo, ivRouletteLight1, ivRouletteLight2,
          ivRouletteTitle, llJackpot, panelMask, rouletteView, tvBetTime, tvCenterCountDown,
          tvChooseBetAmount, tvJackpotNum, tvJoinedPeople, tvRouletteIndicator,
          binding_weedOutLayout, binding_winRateLayout);
    }
    // Only reached by a break, so id is the id whose direct lookup returned null; failures thrown
    // inside the nested bind calls never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
