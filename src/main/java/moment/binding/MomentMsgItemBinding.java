/*
 * Binds the moment message list item. inflate expands R.layout.item_moment_msgs_list, optionally
 * adds it to the parent, and passes the new root to bind. bind resolves ten child views (a photo,
 * a delete button, an avatar with its official icon and several text views) and then builds a
 * holder of final fields around the ConstraintLayout root. Lookups stop at the first missing id,
 * which is turned into a NullPointerException carrying that id's resource name.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.moment.R;
import com.lanlatix.weparty.moment.widget.MomentMsgTextView;

public final class MomentMsgItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NetworkImageView photo;

  @NonNull
  public final AppCompatImageView msgDeleteButton;

  @NonNull
  public final AvatarView singleAvatar;

  @NonNull
  public final AppCompatImageView singleOfficialIcon;

  @NonNull
  public final AppCompatTextView showOriginText;

  @NonNull
  public final AppCompatTextView momentText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * findChildViewById is generic, so assigning its result to this declared type casts it. A view
   * of another class under tv_msg_tips would throw ClassCastException inside bind.
   */
  @NonNull
  public final MomentMsgTextView tipsText;

  @NonNull
  public final AppCompatTextView replyContentText;

  @NonNull
  public final AppCompatTextView replyNoText;

  private MomentMsgItemBinding(@NonNull ConstraintLayout root, @NonNull NetworkImageView photo,
      @NonNull AppCompatImageView msgDeleteButton, @NonNull AvatarView singleAvatar,
      @NonNull AppCompatImageView singleOfficialIcon, @NonNull AppCompatTextView showOriginText,
      @NonNull AppCompatTextView momentText, @NonNull AppCompatTextView timeText,
      @NonNull MomentMsgTextView tipsText, @NonNull AppCompatTextView replyContentText,
      @NonNull AppCompatTextView replyNoText) {
    this.root = root;
    this.photo = photo;
    this.msgDeleteButton = msgDeleteButton;
    this.singleAvatar = singleAvatar;
    this.singleOfficialIcon = singleOfficialIcon;
    this.showOriginText = showOriginText;
    this.momentText = momentText;
    this.timeText = timeText;
    this.tipsText = tipsText;
    this.replyContentText = replyContentText;
    this.replyNoText = replyNoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent while
    // still returning the item view itself. addView then attaches it only when asked, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_moment_msgs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMsgItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      // The first id not found ends the block with id still holding it. For example, a layout that
      // has the six ids before tv_msg_time but lacks tv_msg_time fails with tv_msg_time, and
      // tv_msg_tips and later are not looked up.
      id = R.id.iv_moment_photo;
      NetworkImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.iv_msg_delete;
      AppCompatImageView msgDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (msgDeleteButton == null) {
        break missingId;
      }

      id = R.id.iv_single;
      AvatarView singleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (singleAvatar == null) {
        break missingId;
      }

      id = R.id.iv_single_official;
      AppCompatImageView singleOfficialIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleOfficialIcon == null) {
        break missingId;
      }

      id = R.id.show_origin_tv;
      AppCompatTextView showOriginText = ViewBindings.findChildViewById(rootView, id);
      if (showOriginText == null) {
        break missingId;
      }

      id = R.id.tv_msg_moment;
      AppCompatTextView momentText = ViewBindings.findChildViewById(rootView, id);
      if (momentText == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_msg_tips;
      MomentMsgTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      AppCompatTextView replyContentText = ViewBindings.findChildViewById(rootView, id);
      if (replyContentText == null) {
        break missingId;
      }

      id = R.id.tv_reply_no;
      AppCompatTextView replyNoText = ViewBindings.findChildViewById(rootView, id);
      if (replyNoText == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeed, and the root must be a ConstraintLayout for this
      // cast.
      return new MomentMsgItemBinding((ConstraintLayout) rootView, photo, msgDeleteButton,
          singleAvatar, singleOfficialIcon, showOriginText, momentText, timeText, tipsText,
          replyContentText, replyNoText);
    }
    // getResourceName yields the full name in package:type/entry form, and that full name is what
    // the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
