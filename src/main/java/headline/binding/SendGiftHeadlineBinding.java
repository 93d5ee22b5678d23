/*
 * Gives typed access to the views of the send-gift headline layout. inflate builds
 * layout_send_gift_headline and passes its root to bind. bind looks up nine child views by id,
 * casts each one to its field type and hands them, with the root, to the private constructor. The
 * layout and ids come from the headline module's R class, so the view being bound must carry those
 * ids. When any lookup finds nothing, bind throws and no binding is made.
 */
package headline.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.headline.R;
import com.opensource.svgaplayer.WenextSvgaView;

/**
 * Binds layout_send_gift_headline, the gift sends' headline (a gift or a backpack item): the
 * sender, the receivers, the gift and its count over an animated frame.
 */
public final class SendGiftHeadlineBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id without a cast.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final NetworkImageView ivGift;

  @NonNull
  public final AvatarView ivSenderAvatar;

  @NonNull
  public final WenextSvgaView svgaBg;

  @NonNull
  public final AppCompatTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvMultiReceiverName;

  @NonNull
  public final AppCompatTextView tvReceiverName;

  @NonNull
  public final AppCompatTextView tvSenderName;

  @NonNull
  public final AppCompatTextView tvX;

  private SendGiftHeadlineBinding(@NonNull ConstraintLayout rootView, @NonNull View clickArea,
      @NonNull NetworkImageView ivGift, @NonNull AvatarView ivSenderAvatar,
      @NonNull WenextSvgaView svgaBg, @NonNull AppCompatTextView tvGiftCount,
      @NonNull AppCompatTextView tvMultiReceiverName, @NonNull AppCompatTextView tvReceiverName,
      @NonNull AppCompatTextView tvSenderName, @NonNull AppCompatTextView tvX) {
    this.rootView = rootView;
    this.clickArea = clickArea;
    this.ivGift = ivGift;
    this.ivSenderAvatar = ivSenderAvatar;
    this.svgaBg = svgaBg;
    this.tvGiftCount = tvGiftCount;
    this.tvMultiReceiverName = tvMultiReceiverName;
    this.tvReceiverName = tvReceiverName;
    this.tvSenderName = tvSenderName;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendGiftHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for its layout params, and is added by
    // hand when attachToParent is true. With false, attaching the returned getRoot() is up to the
    // caller.
    View root = inflater.inflate(R.layout.layout_send_gift_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendGiftHeadlineBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break carries out of the block the id of the first
    // view not found, in the order of these lookups, and the error after the block names it.
    missingId: {
      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      // The cast runs after the lookup, so a view with the right id but another class fails here
      // with ClassCastException. A missing view gives null, which passes through the cast and
      // reaches the break.
      NetworkImageView ivGift = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_sender_avatar;
      AvatarView ivSenderAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      AppCompatTextView tvGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_multi_receiver_name;
      AppCompatTextView tvMultiReceiverName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMultiReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      AppCompatTextView tvReceiverName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      AppCompatTextView tvSenderName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tv_x;
      AppCompatTextView tvX = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root must itself be a
      // ConstraintLayout or this cast throws.
      return new SendGiftHeadlineBinding((ConstraintLayout) rootView, clickArea, ivGift,
          ivSenderAvatar, svgaBg, tvGiftCount, tvMultiReceiverName, tvReceiverName, tvSenderName, tvX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
