/*
 * Binds a small ConstraintLayout with two text views, a region label and a title.
 * SearchPageBinding uses it for its v_change_region include. bind checks tv_search_region before
 * tv_title and throws a NullPointerException naming the first one missing.
 */
package app.search.view;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.search.R;

public final class SearchRegionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearchRegion;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SearchRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSearchRegion, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvSearchRegion = tvSearchRegion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRegionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_search_region;
      // Both lookups search below the root's children. When this is called from SearchPageBinding,
      // the root is the included view, so ids elsewhere on the page are not seen.
      AppCompatTextView tvSearchRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRegion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The included layout's top view must itself be a ConstraintLayout. If it is not, this cast
      // throws ClassCastException after both children were found.
      return new SearchRegionBinding((ConstraintLayout) rootView, tvSearchRegion, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
