/*
 * Binds the root of item_rank_reward_detail_item to typed references for one image view and two
 * text views. inflate creates the layout and passes its root to bind. bind looks each view up by
 * id and either builds the binding or throws an exception naming the first absent id.
 */
package app.rank.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.rank.R;

public final class RankRewardDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivReward;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvRewardCount;

  private RankRewardDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView ivReward, @NonNull AppCompatTextView tvReward,
      @NonNull AppCompatTextView tvRewardCount) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvReward = tvReward;
    this.tvRewardCount = tvRewardCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankRewardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the inflater returns the item's own root. Adding it to
    // parent afterwards keeps that root as the value passed to bind.
    View root = inflater.inflate(R.layout.item_rank_reward_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankRewardDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_reward;
      NetworkImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_count;
      AppCompatTextView tvRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardCount == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three views were found.
      return new RankRewardDetailItemBinding((ConstraintLayout) rootView, ivReward, tvReward,
          tvRewardCount);
    }
    // Example: if iv_reward is present but tv_reward is not, id still holds R.id.tv_reward, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
