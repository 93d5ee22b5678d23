/*
 * Binds one gift cell of the level reward list: a network gift icon, an SVGA animation view for
 * the receive light, count and name texts, and a background image. inflate inflates
 * item_level_reward_list_gift_item and passes the root to bind. bind resolves the five children in
 * order and stops at the first one not found, throwing with its resource name. Otherwise it
 * constructs the binding with the root cast to ConstraintLayout.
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
import com.opensource.svgaplayer.WenextSvgaView;

public final class RewardListGiftItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final NetworkImageView giftIcon;

  /**
   * SVGA animation view resolved from svga_receive_light; this class only holds the reference and
   * neither starts nor stops playback.
   */
  @NonNull public final WenextSvgaView receiveLightSvga;

  @NonNull public final AppCompatTextView giftCountText;

  @NonNull public final AppCompatTextView giftNameText;

  @NonNull public final AppCompatImageView giftBg;

  private RewardListGiftItemBinding(@NonNull ConstraintLayout root,
      @NonNull NetworkImageView giftIcon, @NonNull WenextSvgaView receiveLightSvga,
      @NonNull AppCompatTextView giftCountText, @NonNull AppCompatTextView giftNameText,
      @NonNull AppCompatImageView giftBg) {
    this.root = root;
    this.giftIcon = giftIcon;
    this.receiveLightSvga = receiveLightSvga;
    this.giftCountText = giftCountText;
    this.giftNameText = giftNameText;
    this.giftBg = giftBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RewardListGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the view stays detached until the addView below; bind then
    // runs on the same root in both cases.
    View root = inflater.inflate(R.layout.item_level_reward_list_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardListGiftItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.iv_gift;
      NetworkImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      // Lookup order decides the reported id: if svga_receive_light and tv_gift_count are both
      // absent, the message names svga_receive_light.
      id = R.id.svga_receive_light;
      WenextSvgaView receiveLightSvga = ViewBindings.findChildViewById(rootView, id);
      if (receiveLightSvga == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      AppCompatTextView giftCountText = ViewBindings.findChildViewById(rootView, id);
      if (giftCountText == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      AppCompatTextView giftNameText = ViewBindings.findChildViewById(rootView, id);
      if (giftNameText == null) {
        break missingId;
      }

      id = R.id.v_gift_bg;
      AppCompatImageView giftBg = ViewBindings.findChildViewById(rootView, id);
      if (giftBg == null) {
        break missingId;
      }

      return new RewardListGiftItemBinding((ConstraintLayout) rootView, giftIcon, receiveLightSvga,
          giftCountText, giftNameText, giftBg);
    }
    // Runs only after a break, with id set by the last assignment before it, which is the child
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
