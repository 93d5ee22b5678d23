/*
 * Binds a LinearLayout root inflated from R.layout.layout_rocket_level_reward_tab to a title
 * TextView and a selection ImageView. The short inflate overload delegates to the full one, which
 * inflates and calls bind. bind finds both children by ID or throws for the first one that is
 * missing.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.layout_rocket_level_reward_tab. */
public final class LayoutRocketLevelRewardTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSelect;

  private LayoutRocketLevelRewardTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no parent layout params.
   */
  @NonNull
  public static LayoutRocketLevelRewardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRocketLevelRewardTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; parent only gives layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_rocket_level_reward_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRocketLevelRewardTabBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still holding the ID just searched. Example: if tv_title is
    // found but iv_select is not, id equals R.id.iv_select and the exception names it.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutRocketLevelRewardTabBinding((LinearLayout) rootView, tvTitle, ivSelect);
    }
    // getResourceName gives the ID's package:type/entry name for the message. If the ID is not a
    // known resource, it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
