/*
 * Binds one gift-record list row, exposing an avatar, a gift image and three text views under a
 * ConstraintLayout root. inflate builds the row from its layout, optionally adds it to a parent,
 * and hands it to bind. bind looks up the five children by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. A successfully returned binding therefore
 * always holds non-null references for every field.
 */
package roomtask.viewbinding;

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
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.roomtask.R;

/**
 * ViewBinding for {@code layout_task_gift_record_item.xml}
 */
public final class GiftRecordItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final NetworkImageView ivGift;

  @NonNull
  public final AppCompatTextView tvGiftCount;

  @NonNull
  public final AppCompatTextView tvGiftDesc;

  @NonNull
  public final AppCompatTextView tvSendTime;

  private GiftRecordItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivAvatar,
      @NonNull NetworkImageView ivGift, @NonNull AppCompatTextView tvGiftCount,
      @NonNull AppCompatTextView tvGiftDesc, @NonNull AppCompatTextView tvSendTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftDesc = tvGiftDesc;
    this.tvSendTime = tvSendTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params and the
    // returned view is the row's own root, which bind needs in order to cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_task_gift_record_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftRecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup that returns null breaks out with id set to that ID; a full run returns from
    // within the block, so the lines after it serve only the failure path.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      NetworkImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      AppCompatTextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_desc;
      AppCompatTextView tvGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDesc == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      AppCompatTextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      // All five children were found by this point; the root cast throws ClassCastException if the
      // row's root is not a ConstraintLayout.
      return new GiftRecordItemBinding((ConstraintLayout) rootView, ivAvatar, ivGift, tvGiftCount,
          tvGiftDesc, tvSendTime);
    }
    // The ID is converted to its resource name, such as package:id/tv_send_time, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
