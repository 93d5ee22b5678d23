/*
 * Binds the country pager layout's views to typed fields: bind finds the more button, tab layout,
 * mask view, nested scroll host and view pager under a ConstraintLayout root, and throws naming
 * the first absent id. There is no inflate method, so callers must inflate the layout themselves
 * and pass its root to bind.
 */
package moment.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.widget.nestedscrolling.NestedScrollableHost;
import com.lanlatix.weparty.moment.R;
import com.google.android.material.tabs.TabLayout;

public final class CountryPagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final TabLayout countryTabLayout;

  @NonNull
  public final View moreLeftMask;

  @NonNull
  public final NestedScrollableHost countryHost;

  @NonNull
  public final ViewPager2 countryList;

  private CountryPagerBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView btnMore,
      @NonNull TabLayout countryTabLayout, @NonNull View moreLeftMask,
      @NonNull NestedScrollableHost countryHost, @NonNull ViewPager2 countryList) {
    this.root = root;
    this.btnMore = btnMore;
    this.countryTabLayout = countryTabLayout;
    this.moreLeftMask = moreLeftMask;
    this.countryHost = countryHost;
    this.countryList = countryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountryPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order; if both the tab layout and the pager are absent, the message
    // names the tab layout because it is checked first.
    missingId: {
      id = R.id.btn_more;
      AppCompatImageView btnMore = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.country_tab_layout;
      TabLayout countryTabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryTabLayout == null) {
        break missingId;
      }

      id = R.id.v_more_left_mask;
      View moreLeftMask = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreLeftMask == null) {
        break missingId;
      }

      id = R.id.vp_country_host;
      NestedScrollableHost countryHost = (NestedScrollableHost) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryHost == null) {
        break missingId;
      }

      id = R.id.vp_country_list;
      // The cast assumes the view with this id is a ViewPager2; a different view type there throws
      // ClassCastException rather than the missing-view error.
      ViewPager2 countryList = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      // rootView becomes root as a ConstraintLayout, so the layout's top view must be one.
      return new CountryPagerBinding((ConstraintLayout) rootView, btnMore, countryTabLayout,
          moreLeftMask, countryHost, countryList);
    }
    // Reached only through a break, with id still holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
