/*
 * Gives typed access to a ConstraintLayout root and its seven required children through final
 * fields. Only bind is provided, so the caller supplies an already inflated root. bind searches
 * for each child in order and builds the binding through the private constructor, or throws with
 * the name of the first id it could not find.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.rank.R;

public final class RankTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRuleEntrance;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTipFirst;

  @NonNull
  public final AppCompatTextView tvTipValue;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewItemBg;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private RankTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRuleEntrance, @NonNull LinearLayout llTips,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvTipFirst,
      @NonNull AppCompatTextView tvTipValue, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewItemBg) {
    this.rootView = rootView;
    this.ivRuleEntrance = ivRuleEntrance;
    this.llTips = llTips;
    this.rvList = rvList;
    this.tvTipFirst = tvTipFirst;
    this.tvTipValue = tvTipValue;
    this.tvTitle = tvTitle;
    this.viewItemBg = viewItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTipsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Because id is updated before every lookup, the exception below reports the first absent
    // child; with both rv_list and tv_title absent, the break after rv_list fires and the message
    // names only rv_list.
    missingId: {
      id = R.id.iv_rule_entrance;
      AppCompatImageView ivRuleEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleEntrance == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_tip_first;
      AppCompatTextView tvTipFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvTipFirst == null) {
        break missingId;
      }

      id = R.id.tv_tip_value;
      AppCompatTextView tvTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_item_bg;
      View viewItemBg = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBg == null) {
        break missingId;
      }

      // All seven children were found; the root is cast last, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view message.
      return new RankTipsBinding((ConstraintLayout) rootView, ivRuleEntrance, llTips, rvList,
          tvTipFirst, tvTipValue, tvTitle, viewItemBg);
    }
    // Reached only by a break; the resource name is looked up through the root's Resources to give
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
