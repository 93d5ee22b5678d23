/*
 * Binds an already inflated send button made of an avatar view, a text view and a marquee text
 * view held in a ConstraintLayout root. bind finds iv_send, tv_send and tv_send_title under the
 * root in that order and builds the holder only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id. The caller must inflate the layout, since only
 * bind is offered.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.AutoMarqueeDraweeTextView;
import com.lanlatix.weparty.room.R;

public final class SendButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivSend;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AutoMarqueeDraweeTextView tvSendTitle;

  private SendButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivSend,
      @NonNull AppCompatTextView tvSend, @NonNull AutoMarqueeDraweeTextView tvSendTitle) {
    this.rootView = rootView;
    this.ivSend = ivSend;
    this.tvSend = tvSend;
    this.tvSendTitle = tvSendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendButtonBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_send;
      // findChildViewById looks only below rootView, so a root that itself carries the iv_send id
      // does not satisfy this lookup.
      AvatarView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.tv_send;
      AppCompatTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_title;
      AutoMarqueeDraweeTextView tvSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTitle == null) {
        break missingId;
      }

      return new SendButtonBinding((ConstraintLayout) rootView, ivSend, tvSend, tvSendTitle);
    }
    // Reached only through a break, with id still holding the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
