/*
 * Holds typed references to the four icons and two count labels of an action row that has already
 * been inflated. The only way to get an instance is bind, which looks up each child by id, casts
 * it and passes them all to the private constructor. The first lookup that finds nothing stops the
 * sequence and raises an error naming that id. Callers supply the view, so whatever layout
 * contains the row is what inflates it.
 */
package moment.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.moment.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CommentActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView commentIcon;

  @NonNull
  public final AppCompatImageView likeIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final AppCompatImageView seeIcon;

  @NonNull
  public final AppCompatTextView commentNumText;

  @NonNull
  public final AppCompatTextView likeNumText;

  /**
   * Private so that bind is the single entry point, and every argument has passed its null check
   * before it reaches here.
   */
  private CommentActionBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView commentIcon, @NonNull AppCompatImageView likeIcon,
      @NonNull AppCompatImageView moreIcon, @NonNull AppCompatImageView seeIcon,
      @NonNull AppCompatTextView commentNumText, @NonNull AppCompatTextView likeNumText) {
    this.root = root;
    this.commentIcon = commentIcon;
    this.likeIcon = likeIcon;
    this.moreIcon = moreIcon;
    this.seeIcon = seeIcon;
    this.commentNumText = commentNumText;
    this.likeNumText = likeNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentActionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order, and id always holds the id being tried. When a
    // lookup returns null, the break leaves id pointing at the missing view for the message below.
    missingId: {
      id = R.id.iv_comment;
      AppCompatImageView commentIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView likeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.iv_more_operation;
      AppCompatImageView moreIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_see;
      AppCompatImageView seeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (seeIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView commentNumText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentNumText == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView likeNumText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (likeNumText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException rather than the missing-id error.
      return new CommentActionBinding((ConstraintLayout) rootView, commentIcon, likeIcon, moreIcon,
          seeIcon, commentNumText, likeNumText);
    }
    // Reached only through a break. For example, if iv_like is absent, commentIcon was found, id
    // is R.id.iv_like, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
