/*
 * Binds an already inflated reward-list view to typed fields, including a nested
 * RankKindHeaderBinding for the header child. Instances come only from bind, so the caller
 * inflates the layout and passes its root. bind looks children up in a fixed order and either
 * returns a complete binding or throws for the first missing one.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.rank.R;

public final class CoupleRewardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Wraps the child found under ll_couple_reward_list_type instead of exposing it as a raw view,
   * so its own children are reached through this nested binding.
   */
  @NonNull
  public final RankKindHeaderBinding llCoupleRewardListType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewItemBg;

  private CoupleRewardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContainer, @NonNull AppCompatImageView ivClose,
      @NonNull RankKindHeaderBinding llCoupleRewardListType, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewItemBg) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.llCoupleRewardListType = llCoupleRewardListType;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
    this.viewItemBg = viewItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupleRewardListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_container;
      ConstraintLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_couple_reward_list_type;
      View llCoupleRewardListType = ViewBindings.findChildViewById(rootView, id);
      if (llCoupleRewardListType == null) {
        break missingId;
      }
      // The nested bind runs before rv_list is checked. Any exception it throws for the header's
      // contents therefore surfaces ahead of a missing rv_list, tv_title or view_item_bg.
      RankKindHeaderBinding binding_llCoupleRewardListType = RankKindHeaderBinding.bind(llCoupleRewardListType);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // The root must itself be a ConstraintLayout; flContainer is a separate ConstraintLayout
      // child found by id, not the root.
      return new CoupleRewardListBinding((ConstraintLayout) rootView, flContainer, ivClose,
          binding_llCoupleRewardListType, rvList, tvTitle, viewItemBg);
    }
    // id holds whichever lookup failed. For example, it is iv_close when the close icon is absent
    // but fl_container was found, and the header, list, title and background are then never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
