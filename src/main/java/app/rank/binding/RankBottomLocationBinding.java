/*
 * Binds an already inflated layout root to typed references for its three image views and four
 * text views, so callers reach them without repeated lookups. The static bind method is the only
 * way to build an instance. It looks up each child by id in a fixed order and throws at the first
 * one that is absent. When all seven are found, it casts the root to ConstraintLayout and passes
 * everything to the private constructor, whose final fields then stay tied to those views.
 */
package app.rank.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.rank.R;

public final class RankBottomLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView locationDisplay;

  @NonNull
  public final AppCompatImageView locationDisplayLeft;

  @NonNull
  public final AppCompatImageView locationDisplayRight;

  @NonNull
  public final AppCompatTextView tvFinalInterpretationRight;

  @NonNull
  public final AppCompatTextView tvTop5BottomDesc;

  @NonNull
  public final AppCompatTextView tvTop5BottomDescBottom;

  @NonNull
  public final AppCompatTextView tvTop5BottomTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private RankBottomLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView locationDisplay,
      @NonNull AppCompatImageView locationDisplayLeft,
      @NonNull AppCompatImageView locationDisplayRight,
      @NonNull AppCompatTextView tvFinalInterpretationRight,
      @NonNull AppCompatTextView tvTop5BottomDesc,
      @NonNull AppCompatTextView tvTop5BottomDescBottom,
      @NonNull AppCompatTextView tvTop5BottomTitle) {
    this.rootView = rootView;
    this.locationDisplay = locationDisplay;
    this.locationDisplayLeft = locationDisplayLeft;
    this.locationDisplayRight = locationDisplayRight;
    this.tvFinalInterpretationRight = tvFinalInterpretationRight;
    this.tvTop5BottomDesc = tvTop5BottomDesc;
    this.tvTop5BottomDescBottom = tvTop5BottomDescBottom;
    this.tvTop5BottomTitle = tvTop5BottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
    // cast of their own.
    return rootView;
  }

  /**
   * Precondition: rootView must contain all seven ids and must itself be a ConstraintLayout. The
   * cast runs only after every lookup passes, so a root of the wrong type shows up as a
   * ClassCastException rather than as the missing-view error.
   */
  @NonNull
  public static RankBottomLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The order of these lookups decides which view is reported when several are absent: only
      // the earliest one in this sequence is named.
      id = R.id.iv_rank_bottom_location_display;
      AppCompatImageView locationDisplay = ViewBindings.findChildViewById(rootView, id);
      if (locationDisplay == null) {
        break missingId;
      }

      id = R.id.iv_rank_bottom_location_display_left;
      AppCompatImageView locationDisplayLeft = ViewBindings.findChildViewById(rootView, id);
      if (locationDisplayLeft == null) {
        break missingId;
      }

      id = R.id.iv_rank_bottom_location_display_right;
      AppCompatImageView locationDisplayRight = ViewBindings.findChildViewById(rootView, id);
      if (locationDisplayRight == null) {
        break missingId;
      }

      id = R.id.tv_final_interpretation_right;
      AppCompatTextView tvFinalInterpretationRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalInterpretationRight == null) {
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

      return new RankBottomLocationBinding((ConstraintLayout) rootView, locationDisplay,
          locationDisplayLeft, locationDisplayRight, tvFinalInterpretationRight, tvTop5BottomDesc,
          tvTop5BottomDescBottom, tvTop5BottomTitle);
    }
    // Example: if only tv_top5_bottom_desc is absent, the first four lookups pass and id holds
    // R.id.tv_top5_bottom_desc at the break. The message then ends with that resource's full name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
