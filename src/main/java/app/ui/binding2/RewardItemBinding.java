/*
 * Wraps one reward item layout, an image view and a text view under a ConstraintLayout root.
 * inflate creates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves both children by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding2;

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
import com.lanlatix.weparty.game.R;

public final class RewardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the constructor parameter rewardIcon, which in bind is the view with id iv_reward.
   */
  @NonNull
  public final NetworkImageView ivReward;

  @NonNull
  public final AppCompatTextView rewardText;

  private RewardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView rewardIcon, @NonNull AppCompatTextView rewardText) {
    this.rootView = rootView;
    this.ivReward = rewardIcon;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params here, because attach is false. If attachToParent is
   * true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rocket_reward_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With iv_reward missing the error names iv_reward even when tv_reward is also absent, because
    // the search stops at the first miss.
    missingId: {
      id = R.id.iv_reward;
      NetworkImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      AppCompatTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new RewardItemBinding((ConstraintLayout) rootView, rewardIcon, rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
