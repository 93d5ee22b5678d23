/*
 * Gives typed access to the item_message_quick_text layout: a background ConstraintLayout, a
 * network image, a chat member info view and a message text view. inflate builds the layout and
 * passes its root to bind. bind looks up cl_bg, iv_send_gift, member_info_view and msg in that
 * order and constructs the holder only when all four are present. The first absent one stops the
 * search and is reported by name in a NullPointerException.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.text.DraweeTextView;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.chat.view.ChatMemberInfoView;

public final class QuickTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final NetworkImageView ivSendGift;

  @NonNull
  public final ChatMemberInfoView memberInfoView;

  @NonNull
  public final DraweeTextView msg;

  /**
   * Fields are final and set once here, so the references stay fixed for the life of the holder.
   */
  private QuickTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBg,
      @NonNull NetworkImageView ivSendGift, @NonNull ChatMemberInfoView memberInfoView,
      @NonNull DraweeTextView msg) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivSendGift = ivSendGift;
    this.memberInfoView = memberInfoView;
    this.msg = msg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated item itself, which bind requires. When attachToParent is
    // true the view is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_message_quick_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickTextItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block; id then names the view that was not found.
    int id;
    // If, say, both msg and cl_bg are absent, the check on cl_bg fails first and only cl_bg is
    // named.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      NetworkImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.member_info_view;
      ChatMemberInfoView memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.msg;
      DraweeTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      return new QuickTextItemBinding((ConstraintLayout) rootView, clBg, ivSendGift,
          memberInfoView, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
