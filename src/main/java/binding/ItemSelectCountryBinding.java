/*
 * Binds a reward tile inflated from item_family_reward_tile, exposing its background image,
 * network picture and count text. inflate builds the tile and gives its root to bind. bind looks
 * up the three views by ID, in the order background, picture, count. It stops at the first view it
 * cannot find and throws a NullPointerException naming that ID, so a finished binding always holds
 * all three views.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.weparty.R;

/** A reward tile of the family reward list (item_family_reward_tile): its background, picture and count. */
public final class ItemSelectCountryBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Fixed image drawn behind the reward picture; it is found by the ID reward_bg_iv.
   */
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView rewardBgIv;

  @androidx.annotation.NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView rewardImg;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardDescCount;

  private ItemSelectCountryBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView rewardBgIv,
      @androidx.annotation.NonNull com.lanlatix.frame.image.view.NetworkImageView rewardImg,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView rewardDescCount) {
    this.rootView = rootView;
    this.rewardBgIv = rewardBgIv;
    this.rewardImg = rewardImg;
    this.rewardDescCount = rewardDescCount;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemSelectCountryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are generated. Attaching happens
    // through the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_reward_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemSelectCountryBinding bind(@androidx.annotation.NonNull View rootView) {
    // Records which ID is being looked up. A break leaves it pointing at the missing view, and the
    // code after the block turns it into a resource name for the error.
    int id;
    missingId: {
      id = R.id.reward_bg_iv;
      androidx.appcompat.widget.AppCompatImageView rewardBgIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardBgIv == null) {
        break missingId;
      }

      id = R.id.reward_img;
      com.lanlatix.frame.image.view.NetworkImageView rewardImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg == null) {
        break missingId;
      }

      id = R.id.reward_desc_count;
      androidx.appcompat.widget.AppCompatTextView rewardDescCount = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSelectCountryBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rewardBgIv, rewardImg, rewardDescCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
