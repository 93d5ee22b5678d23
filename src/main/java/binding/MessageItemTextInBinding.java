/*
 * Holds direct references to a view tree inflated from R.layout.item_message, so callers reach its
 * ConstraintLayout root and seven child views without looking them up again. Both inflate
 * overloads end in bind, which finds each child by ID and either builds the binding or throws for
 * the first ID it cannot find. The fields are final and set once in the private constructor, so a
 * binding stays tied to the tree it was built from.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.message.R;

/** Binding of message_item_text_in.xml: its ConstraintLayout root and the views the code reads. */
public final class MessageItemTextInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final NetworkImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutMsgContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvShowOrigin;

  private MessageItemTextInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTimeLine, @NonNull NetworkImageView ivAvatar, @NonNull LinearLayout layoutMsgContent, @NonNull TextView tvTitle, @NonNull TextView tvMsgContent, @NonNull TextView tvLink, @NonNull TextView tvShowOrigin) {
    this.rootView = rootView;
    this.tvTimeLine = tvTimeLine;
    this.ivAvatar = ivAvatar;
    this.layoutMsgContent = layoutMsgContent;
    this.tvTitle = tvTitle;
    this.tvMsgContent = tvMsgContent;
    this.tvLink = tvLink;
    this.tvShowOrigin = tvShowOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not added to any
   * container.
   */
  @NonNull
  public static MessageItemTextInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemTextInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root but still lets a non-null parent
    // supply its layout params. Attaching is done by hand below. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemTextInBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps out of this labeled block to the same throw. Because id is
    // reassigned before each lookup, after a break it holds the ID that failed. Lookups run in
    // field order and stop at the first one that is missing.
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

      id = R.id.tv_show_origin;
      TextView tvShowOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOrigin == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MessageItemTextInBinding((ConstraintLayout) rootView, tvTimeLine, ivAvatar, layoutMsgContent, tvTitle, tvMsgContent, tvLink, tvShowOrigin);
    }
    // Example: if only tv_link is absent, the first five lookups succeed and id equals
    // R.id.tv_link. The message then ends with that ID's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
