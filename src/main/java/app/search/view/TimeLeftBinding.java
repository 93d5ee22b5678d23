/*
 * Binds a ConstraintLayout holding a single text view, and SearchPageBinding uses it for its
 * v_change_region_detail include. With only one view, bind checks it inline rather than with a
 * labeled block, and throws naming tv_time_left if it is absent.
 */
package app.search.view;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.search.R;

public final class TimeLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTimeLeft;

  private TimeLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTimeLeft) {
    this.rootView = rootView;
    this.tvTimeLeft = tvTimeLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLeftBinding bind(@NonNull View rootView) {
    int id = R.id.tv_time_left;
    // The lookup returns null when rootView is not a ViewGroup, so a plain view passed in reports
    // tv_time_left as missing.
    AppCompatTextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
    if (tvTimeLeft == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child check, so a non-ConstraintLayout root with the text
    // view present throws ClassCastException instead.
    return new TimeLeftBinding((ConstraintLayout) rootView, tvTimeLeft);
  }
}
