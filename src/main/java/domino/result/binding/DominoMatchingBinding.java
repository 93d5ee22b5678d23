/*
 * Gives typed access to a ConstraintLayout root and its three required children: an image view
 * looked up under iv_vs and two SingleMatchingView instances under matching_view_1 and
 * matching_view_2. Only bind creates a holder. It checks the three IDs in that order and throws
 * for the first one it cannot find.
 */
package domino.result.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.domino.view.SingleMatchingView;
import com.lanlatix.weparty.weldadex.domino.R;

public final class DominoMatchingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.iv_vs, so renaming this field does not change which view is bound.
   */
  @NonNull
  public final AppCompatImageView dominoMatchingVsIcon;

  @NonNull
  public final SingleMatchingView matchingView1;

  @NonNull
  public final SingleMatchingView matchingView2;

  private DominoMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dominoMatchingVsIcon, @NonNull SingleMatchingView matchingView1,
      @NonNull SingleMatchingView matchingView2) {
    this.rootView = rootView;
    this.dominoMatchingVsIcon = dominoMatchingVsIcon;
    this.matchingView1 = matchingView1;
    this.matchingView2 = matchingView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DominoMatchingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // If iv_vs is absent, the block exits at once, and the message names iv_vs even when both
      // matching views are also missing.
      id = R.id.iv_vs;
      AppCompatImageView dominoMatchingVsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dominoMatchingVsIcon == null) {
        break missingId;
      }

      id = R.id.matching_view_1;
      SingleMatchingView matchingView1 = (SingleMatchingView) ViewBindings.findChildViewById(rootView, id);
      if (matchingView1 == null) {
        break missingId;
      }

      id = R.id.matching_view_2;
      SingleMatchingView matchingView2 = (SingleMatchingView) ViewBindings.findChildViewById(rootView, id);
      if (matchingView2 == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after the three lookups succeed.
      return new DominoMatchingBinding((ConstraintLayout) rootView, dominoMatchingVsIcon,
          matchingView1, matchingView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
