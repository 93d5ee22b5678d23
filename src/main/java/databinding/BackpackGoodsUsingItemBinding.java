/*
 * Turns one item_backpack_goods_using view tree into an object whose four public fields point at
 * the count background, reward image, count text and name text. inflate builds the tree and passes
 * it to bind. bind looks the four views up in a fixed order and either returns a complete binding
 * or throws, so a caller never receives a binding with a null field.
 */
package databinding;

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

/**
 * Holds the views of item_backpack_goods_using: a reward's image, its name and its count badge.
 */
public final class BackpackGoodsUsingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgRewardCount;

  @NonNull
  public final NetworkImageView levelUpgradeRewardImg;

  @NonNull
  public final AppCompatTextView rewardCount;

  @NonNull
  public final AppCompatTextView rewardName;

  private BackpackGoodsUsingItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bgRewardCount, @NonNull NetworkImageView levelUpgradeRewardImg, @NonNull AppCompatTextView rewardCount, @NonNull AppCompatTextView rewardName) {
    this.rootView = rootView;
    this.bgRewardCount = bgRewardCount;
    this.levelUpgradeRewardImg = levelUpgradeRewardImg;
    this.rewardCount = rewardCount;
    this.rewardName = rewardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackpackGoodsUsingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row take layout params suited to
    // that parent. It is added only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_backpack_goods_using, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackpackGoodsUsingItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so on a break id still holds the id of the view
      // that was not found, and the resource name below reports that id.
      id = R.id.bg_reward_count;
      View bgRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (bgRewardCount == null) {
        break missingId;
      }

      id = R.id.level_upgrade_reward_img;
      // The cast trusts the layout's declared type. A view with this id but another class throws
      // ClassCastException instead of reaching the missing-view path.
      NetworkImageView levelUpgradeRewardImg = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeRewardImg == null) {
        break missingId;
      }

      id = R.id.reward_count;
      AppCompatTextView rewardCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardCount == null) {
        break missingId;
      }

      id = R.id.reward_name;
      AppCompatTextView rewardName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardName == null) {
        break missingId;
      }

      return new BackpackGoodsUsingItemBinding((ConstraintLayout) rootView, bgRewardCount, levelUpgradeRewardImg, rewardCount, rewardName);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
