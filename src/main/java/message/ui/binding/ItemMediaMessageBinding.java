/*
 * Gives typed access to the views of item_media_message: the time line, avatar, progress bar,
 * content image and play icon. inflate creates the view and passes it to bind. bind finds the five
 * children by id and builds the binding only when all exist; otherwise it throws, naming the id it
 * could not find.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.message.R;

/** Binding of item_media_message.xml: the user's own couple video message, its cover and play mark. */
public final class ItemMediaMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ConstraintLayout, which throws
   * ClassCastException if the layout's root element changes type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ProgressBar pbMsgState;

  @NonNull
  public final NetworkImageView ivContent;

  @NonNull
  public final ImageView ivPlayIcon;

  private ItemMediaMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTimeLine, @NonNull AvatarView ivAvatar, @NonNull ProgressBar pbMsgState, @NonNull NetworkImageView ivContent, @NonNull ImageView ivPlayIcon) {
    this.rootView = rootView;
    this.tvTimeLine = tvTimeLine;
    this.ivAvatar = ivAvatar;
    this.pbMsgState = pbMsgState;
    this.ivContent = ivContent;
    this.ivPlayIcon = ivPlayIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater apply the parent's layout
    // params without adding the view; the flag is honoured by the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: each break carries the current id
    // out, and getResourceName turns it into a full name ending in id/pb_msg_state or the like for
    // the exception.
    missingId: {
      id = R.id.tv_time_line;
      TextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.pb_msg_state;
      ProgressBar pbMsgState = ViewBindings.findChildViewById(rootView, id);
      if (pbMsgState == null) {
        break missingId;
      }

      id = R.id.iv_content;
      NetworkImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      return new ItemMediaMessageBinding((ConstraintLayout) rootView, tvTimeLine, ivAvatar, pbMsgState, ivContent, ivPlayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
