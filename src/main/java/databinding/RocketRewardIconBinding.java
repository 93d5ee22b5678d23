/*
 * Wraps the item_rocket_reward_icon layout: a LinearLayout root with a SimpleDraweeView icon and a
 * count TextView. It is inflated on its own or bound to an existing view;
 * RocketRewardDetailBinding uses bind to wrap an included copy of this layout. bind checks
 * reward_icon, then tv_count, and throws naming the first one missing.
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

/** Binds R.layout.item_rocket_reward_icon. */
public final class RocketRewardIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView rewardIcon;

  @NonNull
  public final TextView tvCount;

  private RocketRewardIconBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView rewardIcon, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.rewardIcon = rewardIcon;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketRewardIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketRewardIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, which bind needs as its argument.
    View root = inflater.inflate(R.layout.item_rocket_reward_icon, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketRewardIconBinding bind(@NonNull View rootView) {
    int id;
    // If reward_icon is missing, tv_count is never looked up and the message names reward_icon
    // even when both are absent.
    missingId: {
      id = R.id.reward_icon;
      SimpleDraweeView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException when the root, including an included root passed from
      // RocketRewardDetailBinding, is not a LinearLayout.
      return new RocketRewardIconBinding((LinearLayout) rootView, rewardIcon, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
