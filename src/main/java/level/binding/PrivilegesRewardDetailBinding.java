/*
 * Binds the reward detail item layout, giving direct access to a reward-count background image, a
 * network-loaded gift icon and the gift name text. inflate inflates
 * item_privileges_reward_list_item_detail and defers to bind. bind resolves the three children by
 * id in order and throws a NullPointerException naming the first absent one.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.level.R;

public final class PrivilegesRewardDetailBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final AppCompatImageView bgRewardCount;

  @NonNull public final NetworkImageView giftIcon;

  @NonNull public final AppCompatTextView giftNameText;

  private PrivilegesRewardDetailBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView bgRewardCount, @NonNull NetworkImageView giftIcon,
      @NonNull AppCompatTextView giftNameText) {
    this.root = root;
    this.bgRewardCount = bgRewardCount;
    this.giftIcon = giftIcon;
    this.giftNameText = giftNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivilegesRewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout parameters for it
    // without adding the view; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_privileges_reward_list_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegesRewardDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // bg_reward_count is checked first, so a layout missing all three children reports this id.
      id = R.id.bg_reward_count;
      AppCompatImageView bgRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (bgRewardCount == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      NetworkImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      AppCompatTextView giftNameText = ViewBindings.findChildViewById(rootView, id);
      if (giftNameText == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new PrivilegesRewardDetailBinding((ConstraintLayout) rootView, bgRewardCount, giftIcon,
          giftNameText);
    }
    // Converts the integer id kept from the failed step into its full resource name, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
