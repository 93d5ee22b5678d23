/*
 * Binds the moment content block. bind finds six views under a ConstraintLayout root (content
 * text, member info, a more button, a photo grid and two further text views) and keeps them with
 * the root in final fields. No inflate method is offered, so the block is reached by binding an
 * existing view, as the detail activity binding does with its moment_detail child.
 */
package moment.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.moment.R;
import com.lanlatix.weparty.moment.widget.MomentMemberInfoView;
import com.lanlatix.weparty.moment.widget.MomentNinePhotoView;

public final class MomentContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final MomentMemberInfoView userInfo;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final MomentNinePhotoView photoGrid;

  @NonNull
  public final AppCompatTextView showOriginText;

  @NonNull
  public final AppCompatTextView likeText;

  private MomentContentBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView contentText, @NonNull MomentMemberInfoView userInfo,
      @NonNull AppCompatImageView moreButton, @NonNull MomentNinePhotoView photoGrid,
      @NonNull AppCompatTextView showOriginText, @NonNull AppCompatTextView likeText) {
    // The constructor is private, so bind is the only caller, and it passes a value for every
    // parameter only after all lookups succeed.
    this.root = root;
    this.contentText = contentText;
    this.userInfo = userInfo;
    this.moreButton = moreButton;
    this.photoGrid = photoGrid;
    this.showOriginText = showOriginText;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    missingId: {
      // Each lookup sets id first, so a break reports the view that failed. If el_content and
      // il_user resolve but iv_more_operation does not, the message carries the resource name of
      // iv_more_operation, and niv_photo onward are not searched.
      id = R.id.el_content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.il_user;
      MomentMemberInfoView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.iv_more_operation;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.niv_photo;
      MomentNinePhotoView photoGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoGrid == null) {
        break missingId;
      }

      // show_origin_tv is also bound by the comment-detail and message item bindings; each binding
      // resolves it only within its own root.
      id = R.id.show_origin_tv;
      AppCompatTextView showOriginText = ViewBindings.findChildViewById(rootView, id);
      if (showOriginText == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // Reached only when all six children exist. The root cast then fails with ClassCastException
      // if the layout root is another type.
      return new MomentContentBinding((ConstraintLayout) rootView, contentText, userInfo,
          moreButton, photoGrid, showOriginText, likeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
