/*
 * Binds an inflated goods-type layout. bind finds the tab strip and then the pager under the given
 * root view, and hands both to the private constructor along with the root, cast to
 * ConstraintLayout. getRoot returns that same root.
 */
package com.lanlatix.weparty.store.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanlatix.weparty.store.R;

/** Binding of fragment_type_store: the goods-type tabs over their pages. */
public final class FragmentTypeStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentTypeStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeStoreBinding bind(@NonNull View view) {
    int id;
    // The lookups run in order, and the first one that finds nothing breaks out of the block.
    // Later ids are then never looked up.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }
      return new FragmentTypeStoreBinding((ConstraintLayout) view, tabLayout, viewPager);
    }
    // id is still the id of the lookup that failed. For example, it is the pager's id when the
    // tabs were found but the pager was not.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
