/*
 * Binds a ConstraintLayout root that holds a close icon, a title text and a FrameLayout container.
 * There is no inflate method, so callers must supply a root already built from the matching
 * layout. Each lookup sets id first, so a failure reports the earliest missing view in the order
 * close, container, title.
 */
package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class MessageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout messageListFl;

  @NonNull
  public final TextView tvTitle;

  private MessageListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull FrameLayout messageListFl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.messageListFl = messageListFl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_close and message_list_fl are found but tv_title is not, the break leaves id
    // at R.id.tv_title and the thrown NullPointerException names that view.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.message_list_fl;
      FrameLayout messageListFl = ViewBindings.findChildViewById(rootView, id);
      if (messageListFl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child was found by this point, so all returned fields are non-null as their
      // annotations state.
      return new MessageListBinding((ConstraintLayout) rootView, ivClose, messageListFl, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
