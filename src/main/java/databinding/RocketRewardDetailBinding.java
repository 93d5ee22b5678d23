/*
 * Wraps the item_rocket_reward_detail layout: a LinearLayout root with a TextView and an included
 * reward icon subtree. bind resolves the TextView, then finds the included view and wraps it with
 * RocketRewardIconBinding.bind, so the detail binding owns a nested binding rather than separate
 * icon fields. Lookups run in order, and a miss at either level throws before the outer binding
 * exists.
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
import databinding.RocketRewardIconBinding;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.item_rocket_reward_detail. */
public final class RocketRewardDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRewardType;

  /**
   * A binding, not a View: the included subtree's icon and count are reached through this field's
   * own fields.
   */
  @NonNull
  public final RocketRewardIconBinding rewardItem;

  private RocketRewardDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRewardType, @NonNull RocketRewardIconBinding rewardItem) {
    this.rootView = rootView;
    this.tvRewardType = tvRewardType;
    this.rewardItem = rewardItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketRewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketRewardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rocket_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketRewardDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_reward_type;
      TextView tvRewardType = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardType == null) {
        break missingId;
      }

      id = R.id.reward_item;
      // Found as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind.
      View rewardItem_ = ViewBindings.findChildViewById(rootView, id);
      if (rewardItem_ == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout and throws its own NullPointerException
      // naming reward_icon or tv_count if either is absent inside the included view.
      RocketRewardIconBinding rewardItem = RocketRewardIconBinding.bind(rewardItem_);

      // The outer root is cast to LinearLayout too, so both the outer root and the included root
      // must be LinearLayouts.
      return new RocketRewardDetailBinding((LinearLayout) rootView, tvRewardType, rewardItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
