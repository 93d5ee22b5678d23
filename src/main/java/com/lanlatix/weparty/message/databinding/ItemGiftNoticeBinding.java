/*
 * Binds one item_gift_notice row: a ConstraintLayout root with two NetworkImageViews and four
 * TextViews. Both inflate overloads end in bind. bind finds the six ids in a fixed order and
 * builds the binding only if all of them exist. The first id that is absent ends the search and is
 * named in a NullPointerException.
 */
package com.lanlatix.weparty.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.message.R;

/** Binding of item_gift_notice.xml: its root and the views the code reads. */
public final class ItemGiftNoticeBinding implements ViewBinding {
  /**
   * This is the root view given to bind, and it is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A NetworkImageView under iv_avatar; ivGood below is the other view of that type.
   */
  @NonNull
  public final NetworkImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvGiveYou;

  @NonNull
  public final NetworkImageView ivGood;

  @NonNull
  public final TextView tvGoodNum;

  @NonNull
  public final TextView tvTime;

  private ItemGiftNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvGiveYou, @NonNull NetworkImageView ivGood, @NonNull TextView tvGoodNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvGiveYou = tvGiveYou;
    this.ivGood = ivGood;
    this.tvGoodNum = tvGoodNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row layout params for that container while keeping it detached. A
    // true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so breaking out leaves it holding the missing id.
    missingId: {
      id = R.id.iv_avatar;
      NetworkImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_give_you;
      TextView tvGiveYou = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveYou == null) {
        break missingId;
      }

      id = R.id.iv_good;
      NetworkImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tv_good_num;
      TextView tvGoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodNum == null) {
        break missingId;
      }

      // This is the last required view. If tv_name and tv_time are both missing, the message names
      // tv_name, because it is checked earlier.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemGiftNoticeBinding((ConstraintLayout) rootView, ivAvatar, tvName, tvGiveYou, ivGood, tvGoodNum, tvTime);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
