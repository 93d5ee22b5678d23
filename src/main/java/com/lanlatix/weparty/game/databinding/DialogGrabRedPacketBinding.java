/*
 * inflate builds the red packet dialog's layout and passes its root to bind, which finds three
 * required child views and keeps them in public final fields. The field names differ from the IDs:
 * avatarView comes from iv_sender_avatar, tvFrom from tv_red_packet_from and openButton from
 * tv_open. A missing view ends binding with a NullPointerException naming its ID.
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
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.dialog_grab_red_packet. */
public final class DialogGrabRedPacketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView openButton;

  private DialogGrabRedPacketBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull TextView tvFrom, @NonNull TextView openButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvFrom = tvFrom;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrabRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrabRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by addView when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_grab_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrabRedPacketBinding bind(@NonNull View rootView) {
    // Keeps the ID last looked up, which the error message reports after a break.
    int id;
    missingId: {
      id = R.id.iv_sender_avatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogGrabRedPacketBinding((LinearLayout) rootView, avatarView, tvFrom, openButton);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
