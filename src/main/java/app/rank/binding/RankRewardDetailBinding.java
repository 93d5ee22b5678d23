/*
 * Gives typed access to the children of the item_rank_reward_detail layout: a reward RecyclerView,
 * a top Space, a title and a background view. inflate creates the item and forwards its root to
 * bind. bind resolves the four children in a fixed order and builds the binding only if all are
 * present; otherwise it throws, naming the first absent id.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.rank.R;

public final class RankRewardDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReward;

  /**
   * Bound as Space, so a view of another class under space_top fails the implicit cast in bind
   * with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBg;

  private RankRewardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReward, @NonNull Space spaceTop, @NonNull AppCompatTextView tvTitle,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.rvReward = rvReward;
    this.spaceTop = spaceTop;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps parent's layout
    // params on the item. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_rank_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankRewardDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_reward;
      RecyclerView rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vBg needs only to be some View, so its lookup can fail only on absence, never on type.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new RankRewardDetailBinding((ConstraintLayout) rootView, rvReward, spaceTop, tvTitle,
          vBg);
    }
    // If rv_reward and space_top exist but tv_title does not, the break leaves id at tv_title and
    // v_bg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
