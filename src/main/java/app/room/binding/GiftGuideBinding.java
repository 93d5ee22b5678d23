/*
 * Binds an already inflated view whose root is a ConstraintLayout, locating a network image, an
 * arrow image and a guide text by id and exposing them as final fields. Only bind is offered, so
 * the caller obtains the view first and then passes it in. A missing child makes bind throw rather
 * than return a partial binding.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

/**
 * View Binding
 */
public final class GiftGuideBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView giftImage;

  @NonNull
  public final AppCompatImageView topArrow;

  @NonNull
  public final AppCompatTextView guideText;

  private GiftGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView giftImage, @NonNull AppCompatImageView topArrow,
      @NonNull AppCompatTextView guideText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.topArrow = topArrow;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order gift image, top arrow, guide text. The first one that returns null
    // jumps past the return with id still holding that view's id.
    missingId: {
      id = R.id.iv_gift;
      NetworkImageView giftImage = (NetworkImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.iv_top_arrow;
      AppCompatImageView topArrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topArrow == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      AppCompatTextView guideText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      return new GiftGuideBinding((ConstraintLayout) rootView, giftImage, topArrow, guideText);
    }
    // The exception names the missing view, for example tv_guide when only the text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
