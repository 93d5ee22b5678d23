/*
 * Wraps one view tree whose root is a ConstraintLayout and keeps typed, final references to ten of
 * its child views. The static bind method finds each child by resource ID in a fixed order and
 * throws on the first one it cannot find. Otherwise it passes the root and all ten children to the
 * private constructor. The class has no inflate method, so bind needs a view tree that already
 * exists.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.widget.AutoMarqueeTextView;
import com.lanlatix.weparty.operation.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class GiftContentBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final NetworkImageView ivGift;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final WenextSvgaView svgaBg;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvGo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AutoMarqueeTextView tvValue;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so each final field is set once and never holds null.
   */
  private GiftContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGift,
      @NonNull NetworkImageView ivGift, @NonNull AppCompatImageView ivTop,
      @NonNull Space spaceTop, @NonNull WenextSvgaView svgaBg, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvGo, @NonNull AppCompatTextView tvTitle,
      @NonNull AutoMarqueeTextView tvValue) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clGift = clGift;
    this.ivGift = ivGift;
    this.ivTop = ivTop;
    this.spaceTop = spaceTop;
    this.svgaBg = svgaBg;
    this.tvCount = tvCount;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, or if a view found under one
   * of these IDs has another class, because both the root and each generic lookup result are cast
   * when assigned.
   */
  @NonNull
  public static GiftContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A successful run returns inside this labelled block, so the statements after it run only
    // when a lookup broke out, with id still holding the ID that failed.
    missingId: {
      id = R.id.cl_content;
      // Lookups run in field order, so if cl_content is absent the method stops here and no later
      // ID is checked.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_gift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      NetworkImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_go;
      AppCompatTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AutoMarqueeTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so its own ID plays no part in binding.
      return new GiftContentBinding((ConstraintLayout) rootView, clContent, clGift, ivGift, ivTop,
          spaceTop, svgaBg, tvCount, tvGo, tvTitle, tvValue);
    }
    // getResourceName gives the package:type/entry form; for example, a missing tv_value yields
    // "Missing required view with ID: <package>:id/tv_value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
