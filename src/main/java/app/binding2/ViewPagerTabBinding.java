/*
 * Binds a ConstraintLayout holding a skinned tab background, a TabLayout, a divider and a
 * ViewPager2, and exposes each as a typed field. bind resolves the four ids in a fixed order
 * (background, tabs, divider, pager) and builds the binding only when every one is found. Nothing
 * here links the tabs to the pager.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.widget.skin.SkinView;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for a layout holding a tab bar ({@code R.id.tl_tab}) over a pager
 * ({@code R.id.vp_content}).
 */
public final class ViewPagerTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SkinView tabBackground;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  private ViewPagerTabBinding(@NonNull ConstraintLayout root, @NonNull SkinView tabBackground,
      @NonNull TabLayout tabLayout, @NonNull View divider, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.tabBackground = tabBackground;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPagerTabBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, R.id.tl_tab is absent, id still holds that value when the break runs, so
    // the message names tl_tab even if later views are also missing.
    missingId: {
      id = R.id.iv_tab_bg;
      SkinView tabBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBackground == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView itself becomes root, so a root that is not a ConstraintLayout fails here with
      // ClassCastException after all four lookups succeed.
      return new ViewPagerTabBinding((ConstraintLayout) rootView, tabBackground, tabLayout, divider,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
