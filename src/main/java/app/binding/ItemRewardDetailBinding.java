/*
 * Binds a reward detail item: inflate creates the layout and passes its root to bind, which finds
 * the reward image and its description text and wraps them with the root cast to ConstraintLayout.
 * Both entry points end in bind, so a missing view fails the same way.
 */
package app.binding;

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
import com.lanlatix.weparty.R;

/** Holds the views of item_reward_detail: a reward's image and how many of it. */
public final class ItemRewardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivReward;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ItemRewardDetailBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivReward,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardDetailBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID looked up, so breaking out leaves it on the first view not found. For
    // example, if iv_reward is found but tv_desc is not, the message ends with the resource name
    // of tv_desc.
    missingId: {
      id = R.id.iv_reward;
      NetworkImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when both views exist.
      return new ItemRewardDetailBinding((ConstraintLayout) rootView, ivReward, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
