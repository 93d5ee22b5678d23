/*
 * Binds the comment-detail item layout to typed fields. inflate expands
 * R.layout.item_moment_comment_detail and hands its root to bind, which looks up six child views
 * by id and stores them with the root. Only bind calls the private constructor, so each instance
 * has all seven references set. A missing child id ends in a NullPointerException that names that
 * id.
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

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.moment.R;
import com.lanlatix.weparty.moment.widget.MomentReplyTextView;

public final class CommentDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatImageView officialIcon;

  @NonNull
  public final AppCompatTextView showOriginText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final MomentReplyTextView replyContentText;

  @NonNull
  public final AppCompatTextView replyTimeText;

  private CommentDetailItemBinding(@NonNull ConstraintLayout root, @NonNull AvatarView avatar,
      @NonNull AppCompatImageView officialIcon, @NonNull AppCompatTextView showOriginText,
      @NonNull AppCompatTextView nameText, @NonNull MomentReplyTextView replyContentText,
      @NonNull AppCompatTextView replyTimeText) {
    this.root = root;
    this.avatar = avatar;
    this.officialIcon = officialIcon;
    this.showOriginText = showOriginText;
    this.nameText = nameText;
    this.replyContentText = replyContentText;
    this.replyTimeText = replyTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root,
    // and makes inflate return the item root itself rather than the parent, which bind needs. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_moment_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDetailItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is set before each one, so after a break it holds
      // the first id that was not found. For example, if iv_avatar is found but iv_offical is not,
      // the error names iv_offical and the later ids are never checked.
      id = R.id.iv_avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_offical;
      AppCompatImageView officialIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.show_origin_tv;
      AppCompatTextView showOriginText = ViewBindings.findChildViewById(rootView, id);
      if (showOriginText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      MomentReplyTextView replyContentText = ViewBindings.findChildViewById(rootView, id);
      if (replyContentText == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      AppCompatTextView replyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (replyTimeText == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new CommentDetailItemBinding((ConstraintLayout) rootView, avatar, officialIcon,
          showOriginText, nameText, replyContentText, replyTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
