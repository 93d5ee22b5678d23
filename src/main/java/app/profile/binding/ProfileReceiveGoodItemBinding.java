/*
 * Binds a single item layout holding one network image view and two text views for gift count and
 * value. inflate creates the item and hands it to bind, which looks up iv_gift, tv_gift_count and
 * tv_gift_value in that order. bind throws naming the first of them that is missing.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.profile.R;

public final class ProfileReceiveGoodItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivGift;

  @NonNull
  public final AppCompatTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvGiftValue;

  private ProfileReceiveGoodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView ivGift, @NonNull AppCompatTextView tvGiftCount,
      @NonNull AppCompatTextView tvGiftValue) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftValue = tvGiftValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileReceiveGoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A caller can pass a parent with attachToParent false to get that parent's layout params
    // without adding the item to it.
    View root = inflater.inflate(R.layout.layout_profile_receive_good_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileReceiveGoodItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_gift;
      NetworkImageView ivGift = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      // tvGiftCount and tvGiftValue share a type, so only their IDs tell them apart, and swapped
      // IDs in the layout would still bind without error.
      AppCompatTextView tvGiftCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_value;
      AppCompatTextView tvGiftValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftValue == null) {
        break missingId;
      }

      return new ProfileReceiveGoodItemBinding((ConstraintLayout) rootView, ivGift, tvGiftCount,
          tvGiftValue);
    }
    // For example, with iv_gift and tv_gift_count present and tv_gift_value absent, id holds
    // R.id.tv_gift_value here and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
