/*
 * Connects the views of item_message_invite_group_out to final fields: the time line, avatar, a
 * content container, and its title and body texts. The short inflate delegates to the
 * three-argument one, which inflates the layout and calls bind. bind resolves the five ids in
 * order and either returns the full binding or throws, naming the first id not found.
 */
package message.ui.binding;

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

/** Binding of item_message_invite_group_out.xml: its ConstraintLayout root and the views the code reads. */
public final class MessageItemInviteGroupOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final NetworkImageView ivAvatar;

  @NonNull
  public final ConstraintLayout clMsgContent;

  /**
   * The field name differs from the layout id: titleText is found by R.id.tv_title and contentText
   * by R.id.tv_content, so renaming either id in the XML needs the matching change in bind.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  private MessageItemInviteGroupOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTimeLine, @NonNull NetworkImageView ivAvatar, @NonNull ConstraintLayout clMsgContent, @NonNull TextView titleText, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.tvTimeLine = tvTimeLine;
    this.ivAvatar = ivAvatar;
    this.clMsgContent = clMsgContent;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemInviteGroupOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it; inflating
   * with attachToParent false keeps the inflater's return value the new root rather than the
   * parent.
   */
  @NonNull
  public static MessageItemInviteGroupOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_invite_group_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemInviteGroupOutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor and lands on the throw, with id still
    // holding the id just searched for; for example, no cl_msg_content gives a message ending in
    // cl_msg_content.
    missingId: {
      id = R.id.tv_time_line;
      TextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NetworkImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.cl_msg_content;
      ConstraintLayout clMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (clMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new MessageItemInviteGroupOutBinding((ConstraintLayout) rootView, tvTimeLine, ivAvatar, clMsgContent, titleText, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
