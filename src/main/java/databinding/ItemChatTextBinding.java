/*
 * Wraps a chat text row and exposes its sender view, bubble, text, show-original switch and gift
 * image as typed fields. inflate builds the row from R.layout.item_chat_text and passes it to
 * bind. bind looks up the five children in a fixed order and stops at the first missing one. The
 * row is usable only when its root is a LinearLayout. The layout and ids come from the R class
 * imported above, so those names must exist in that module's resources.
 */
package databinding;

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
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.chat.view.ChatMemberInfoView;

/**
 * Binding of item_chat_text.xml, a text message's row: the sender's line, the text's bubble with
 * the text and its show-original switch, and the gift of a greeting.
 */
public final class ItemChatTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatMemberInfoView avatar;

  @NonNull
  public final LinearLayout clBg;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView showOriginTv;

  @NonNull
  public final NetworkImageView ivSendGift;

  private ItemChatTextBinding(@NonNull LinearLayout rootView, @NonNull ChatMemberInfoView avatar, @NonNull LinearLayout clBg, @NonNull TextView msg, @NonNull TextView showOriginTv, @NonNull NetworkImageView ivSendGift) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clBg = clBg;
    this.msg = msg;
    this.showOriginTv = showOriginTv;
    this.ivSendGift = ivSendGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the row is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching happens afterwards by hand, so bind runs on the
    // same tree either way.
    View root = inflater.inflate(R.layout.item_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first child
    // that was not found.
    missingId: {
      id = R.id.avatar;
      // The generic lookup casts the result to ChatMemberInfoView; a view of another class with
      // this id fails with ClassCastException.
      ChatMemberInfoView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      LinearLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.show_origin_tv;
      TextView showOriginTv = ViewBindings.findChildViewById(rootView, id);
      if (showOriginTv == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      NetworkImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      // The LinearLayout cast of the root is checked last, only after all five children were
      // found.
      return new ItemChatTextBinding((LinearLayout) rootView, avatar, clBg, msg, showOriginTv, ivSendGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
