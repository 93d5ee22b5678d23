/*
 * Binds a list item layout that combines a user info view, expandable content, a photo grid, a
 * like text, two reply layouts, a divider, an animation view and an included action row. inflate
 * creates the item and passes its root to bind, which runs ten direct lookups in order. For the
 * included row, bind delegates to CommentActionBinding.bind, so that row's six inner views become
 * a nested binding. A missing view anywhere in this chain aborts with an exception naming its id.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.effect.WeAnimView;
import com.lanlatix.weparty.moment.R;
import com.lanlatix.weparty.moment.widget.ExpandTopicLayout;
import com.lanlatix.weparty.moment.widget.ExpandTopicReplyLayout;
import com.lanlatix.weparty.moment.widget.MomentLikeTextView;
import com.lanlatix.weparty.moment.widget.MomentMemberInfoView;
import com.lanlatix.weparty.moment.widget.MomentNinePhotoView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SquareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ExpandTopicLayout topicLayout;

  /**
   * A nested binding for the included row. Its getRoot returns the view found under
   * layout_like_comment, not this item's root.
   */
  @NonNull
  public final CommentActionBinding likeCommentLayout;

  @NonNull
  public final LinearLayoutCompat likeReplyLayout;

  @NonNull
  public final MomentLikeTextView likeTextView;

  @NonNull
  public final MomentMemberInfoView userInfoView;

  @NonNull
  public final MomentNinePhotoView photoView;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandTopicReplyLayout replyOneLayout;

  @NonNull
  public final ExpandTopicReplyLayout replyTwoLayout;

  @NonNull
  public final WeAnimView waveBackground;

  private SquareItemBinding(@NonNull ConstraintLayout root, @NonNull ExpandTopicLayout topicLayout,
      @NonNull CommentActionBinding likeCommentLayout, @NonNull LinearLayoutCompat likeReplyLayout,
      @NonNull MomentLikeTextView likeTextView, @NonNull MomentMemberInfoView userInfoView,
      @NonNull MomentNinePhotoView photoView, @NonNull View divider,
      @NonNull ExpandTopicReplyLayout replyOneLayout,
      @NonNull ExpandTopicReplyLayout replyTwoLayout, @NonNull WeAnimView waveBackground) {
    this.root = root;
    this.topicLayout = topicLayout;
    this.likeCommentLayout = likeCommentLayout;
    this.likeReplyLayout = likeReplyLayout;
    this.likeTextView = likeTextView;
    this.userInfoView = userInfoView;
    this.photoView = photoView;
    this.divider = divider;
    this.replyOneLayout = replyOneLayout;
    this.replyTwoLayout = replyTwoLayout;
    this.waveBackground = waveBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_moment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.el_content;
      ExpandTopicLayout topicLayout = (ExpandTopicLayout) ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.layout_like_comment;
      // Found as a plain View because it is needed only as the root passed to the nested bind.
      View layoutLikeComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutLikeComment == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own error. A missing inner icon is
      // therefore reported by its own id (for example iv_see) and not by layout_like_comment. The
      // nested bind also requires the included view to be a ConstraintLayout.
      CommentActionBinding likeCommentLayout = CommentActionBinding.bind(layoutLikeComment);

      id = R.id.ll_like_reply;
      LinearLayoutCompat likeReplyLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (likeReplyLayout == null) {
        break missingId;
      }

      id = R.id.moment_like_text_view;
      MomentLikeTextView likeTextView = (MomentLikeTextView) ViewBindings.findChildViewById(rootView, id);
      if (likeTextView == null) {
        break missingId;
      }

      id = R.id.moment_user_info_view;
      MomentMemberInfoView userInfoView = (MomentMemberInfoView) ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.niv_photo;
      MomentNinePhotoView photoView = (MomentNinePhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.s_line;
      // Kept as a plain View with no cast, so a view of any type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_reply_1;
      ExpandTopicReplyLayout replyOneLayout = (ExpandTopicReplyLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyOneLayout == null) {
        break missingId;
      }

      id = R.id.tv_reply_2;
      ExpandTopicReplyLayout replyTwoLayout = (ExpandTopicReplyLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyTwoLayout == null) {
        break missingId;
      }

      id = R.id.wav_bg;
      WeAnimView waveBackground = (WeAnimView) ViewBindings.findChildViewById(rootView, id);
      if (waveBackground == null) {
        break missingId;
      }

      // The remaining lookups all succeeded at this point. The root must be a ConstraintLayout, or
      // this cast throws a ClassCastException.
      return new SquareItemBinding((ConstraintLayout) rootView, topicLayout, likeCommentLayout,
          likeReplyLayout, likeTextView, userInfoView, photoView, divider, replyOneLayout,
          replyTwoLayout, waveBackground);
    }
    // Covers only the ten direct lookups; failures inside the included row are thrown from the
    // nested bind before control could reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
