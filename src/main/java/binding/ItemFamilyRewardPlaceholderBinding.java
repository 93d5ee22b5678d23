/*
 * Wraps the root of an inflated spacer row. The layout exposes no child views, so bind looks
 * nothing up and only casts the root.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.weparty.R;

/** The spacer row of the family reward list (item_family_reward_placeholder). */
public final class ItemFamilyRewardPlaceholderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  private ItemFamilyRewardPlaceholderBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemFamilyRewardPlaceholderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens through addView when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_reward_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemFamilyRewardPlaceholderBinding bind(@androidx.annotation.NonNull View rootView) {
    // No ID is checked, so the only failure here is a root that is not a ConstraintLayout, which
    // throws ClassCastException.
    return new ItemFamilyRewardPlaceholderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}
