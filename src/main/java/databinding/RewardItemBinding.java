/*
 * Inflates or wraps the item_rocket_rank_reward layout and exposes its LinearLayout root, a
 * SimpleDraweeView and a TextView as final fields. Both inflate overloads end in bind, which looks
 * up each child by id and builds the binding only when every lookup succeeds, so a returned
 * binding never has a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.item_rocket_rank_reward. */
public final class RewardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivReward;

  @NonNull
  public final TextView tvReward;

  private RewardItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivReward, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is attached nowhere and gets no layout params built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the inflater can build layout params from it
    // without adding the view; attaching is done below, which keeps the returned value the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_rocket_rank_reward, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block on the first null lookup, and id still holds that lookup's id for
    // the exception built after the block.
    missingId: {
      id = R.id.iv_reward;
      SimpleDraweeView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new RewardItemBinding((LinearLayout) rootView, ivReward, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
