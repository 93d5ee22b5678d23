/*
 * Holds typed references to a rocket limit gift row: a NetworkImageView for the gift and a text
 * beside it. inflate builds the row and hands its root to bind. bind finds iv_gift and then
 * tv_gift, casting the root to LinearLayout once both are present.
 */
package com.lanlatix.weparty.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.item_rocket_limit_gift. */
public final class ItemRocketLimitGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NetworkImageView giftImage;

  @NonNull
  public final TextView tvGift;

  private ItemRocketLimitGiftBinding(@NonNull LinearLayout rootView, @NonNull NetworkImageView giftImage, @NonNull TextView tvGift) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.tvGift = tvGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRocketLimitGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRocketLimitGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rocket_limit_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRocketLimitGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift;
      // The generic lookup is cast to NetworkImageView on assignment, so an iv_gift view of
      // another class fails with a ClassCastException, not the missing-view error below.
      NetworkImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      return new ItemRocketLimitGiftBinding((LinearLayout) rootView, giftImage, tvGift);
    }
    // id still holds the lookup that broke out: iv_gift when the image is absent, otherwise
    // tv_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
