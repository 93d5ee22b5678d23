/*
 * Wraps a ConstraintLayout root and five required children as final typed fields: one
 * NetworkImageView, one AppCompatImageView and three text views. There is no inflate here, so bind
 * is the entry point. bind looks up each child by id in declaration order, then either builds the
 * binding through the private constructor or throws with the name of the first missing id.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.rank.R;

public final class Top5BottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivNameplate;

  @NonNull
  public final AppCompatImageView ivRankBottomLocationDisplay;

  @NonNull
  public final AppCompatTextView tvTop5BottomDesc;

  @NonNull
  public final AppCompatTextView tvTop5BottomDescBottom;

  @NonNull
  public final AppCompatTextView tvTop5BottomTitle;

  /**
   * Private so that instances come only from bind, which has null-checked every argument.
   */
  private Top5BottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView ivNameplate,
      @NonNull AppCompatImageView ivRankBottomLocationDisplay,
      @NonNull AppCompatTextView tvTop5BottomDesc,
      @NonNull AppCompatTextView tvTop5BottomDescBottom,
      @NonNull AppCompatTextView tvTop5BottomTitle) {
    this.rootView = rootView;
    this.ivNameplate = ivNameplate;
    this.ivRankBottomLocationDisplay = ivRankBottomLocationDisplay;
    this.tvTop5BottomDesc = tvTop5BottomDesc;
    this.tvTop5BottomDescBottom = tvTop5BottomDescBottom;
    this.tvTop5BottomTitle = tvTop5BottomTitle;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Top5BottomBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id always holds the id being searched, so a break leaves it naming the absent view; if
    // tv_top5_bottom_desc is missing, the first two lookups succeed, the third breaks, and the
    // last two are skipped.
    missingId: {
      id = R.id.iv_nameplate;
      NetworkImageView ivNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivNameplate == null) {
        break missingId;
      }

      id = R.id.iv_rank_bottom_location_display;
      AppCompatImageView ivRankBottomLocationDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBottomLocationDisplay == null) {
        break missingId;
      }

      id = R.id.tv_top5_bottom_desc;
      AppCompatTextView tvTop5BottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTop5BottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_top5_bottom_desc_bottom;
      AppCompatTextView tvTop5BottomDescBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTop5BottomDescBottom == null) {
        break missingId;
      }

      id = R.id.tv_top5_bottom_title;
      AppCompatTextView tvTop5BottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTop5BottomTitle == null) {
        break missingId;
      }

      return new Top5BottomBinding((ConstraintLayout) rootView, ivNameplate,
          ivRankBottomLocationDisplay, tvTop5BottomDesc, tvTop5BottomDescBottom, tvTop5BottomTitle);
    }
    // Converts the numeric id into its resource name and throws, so a partly filled binding is
    // never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
