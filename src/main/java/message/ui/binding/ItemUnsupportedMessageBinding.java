/*
 * Typed view holder for item_message_unknow: a time line text, an avatar image and a content text
 * under a ConstraintLayout root. Either inflate overload produces the views and passes them to
 * bind, which checks the three ids in order and throws on the first one absent.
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

/** Binding of item_message_unknow.xml: its ConstraintLayout root and the views the code reads. */
public final class ItemUnsupportedMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final NetworkImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  private ItemUnsupportedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTimeLine, @NonNull NetworkImageView ivAvatar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvTimeLine = tvTimeLine;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams from the root's layout attributes, so
   * those attributes are not applied to the returned root.
   */
  @NonNull
  public static ItemUnsupportedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnsupportedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_unknow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnsupportedMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and set id first; if only tv_content is missing, the first two
    // pass and the break carries tv_content's id to the throw.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemUnsupportedMessageBinding((ConstraintLayout) rootView, tvTimeLine, ivAvatar, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
