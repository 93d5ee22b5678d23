/*
 * Gives typed access to a tree inflated from R.layout.item_message_mine: a ConstraintLayout root
 * with seven children, one of them a ProgressBar. The inflate overloads create the tree and hand
 * it to bind. bind resolves the children in a fixed order and throws on the first one it cannot
 * find. A binding is only constructed once every child is present, so all of its fields are
 * non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.message.R;

/** Binding of message_item_text_out.xml: its ConstraintLayout root and the views the code reads. */
public final class MessageItemTextOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final NetworkImageView ivAvatar;

  @NonNull
  public final ProgressBar pbMsgState;

  @NonNull
  public final LinearLayout layoutMsgContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvLink;

  private MessageItemTextOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTimeLine, @NonNull NetworkImageView ivAvatar, @NonNull ProgressBar pbMsgState, @NonNull LinearLayout layoutMsgContent, @NonNull TextView tvTitle, @NonNull TextView tvMsgContent, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.tvTimeLine = tvTimeLine;
    this.ivAvatar = ivAvatar;
    this.pbMsgState = pbMsgState;
    this.layoutMsgContent = layoutMsgContent;
    this.tvTitle = tvTitle;
    this.tvMsgContent = tvMsgContent;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the root has no parent layout params.
   */
  @NonNull
  public static MessageItemTextOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemTextOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for its layout params. It is added
    // below only on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemTextOutBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, which is why the throw after this block can report
    // exactly which view was missing.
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

      // Example: if pb_msg_state is absent, tv_time_line and iv_avatar have already been found,
      // the break leaves id at R.id.pb_msg_state, and the exception names that ID.
      id = R.id.pb_msg_state;
      ProgressBar pbMsgState = ViewBindings.findChildViewById(rootView, id);
      if (pbMsgState == null) {
        break missingId;
      }

      id = R.id.layout_msg_content;
      LinearLayout layoutMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // This cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MessageItemTextOutBinding((ConstraintLayout) rootView, tvTimeLine, ivAvatar, pbMsgState, layoutMsgContent, tvTitle, tvMsgContent, tvLink);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. If the ID
    // is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
