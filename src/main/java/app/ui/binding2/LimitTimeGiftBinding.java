/*
 * Holds a NetworkImageView and three text views found under a ConstraintLayout root. There is no
 * inflate method, so callers inflate the layout themselves and pass its root to bind. bind
 * performs every lookup before construction and throws a NullPointerException that names the first
 * absent id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.game.R;

public final class LimitTimeGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView giftImage;

  @NonNull
  public final AppCompatTextView sendButton;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private LimitTimeGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView giftImage, @NonNull AppCompatTextView sendButton,
      @NonNull AppCompatTextView subTitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.sendButton = sendButton;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order iv_limit_time_gift, send_btn, tv_sub_title, tv_title. With only
   * tv_title missing, three views are found and then the error names tv_title.
   */
  @NonNull
  public static LimitTimeGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_limit_time_gift;
      NetworkImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // send_btn is looked up as AppCompatTextView, so the view must be that class or a subclass,
      // or this assignment throws ClassCastException.
      id = R.id.send_btn;
      AppCompatTextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      // Each search is limited to this root's children, so tv_title here is resolved separately
      // from any view with the same id in another layout.
      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LimitTimeGiftBinding((ConstraintLayout) rootView, giftImage, sendButton,
          subTitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
