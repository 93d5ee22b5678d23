/*
 * Binds an already-inflated bottom-dialog layout and holds its time TabLayout and ViewPager2 as
 * typed fields. No inflate method exists here, so the caller supplies the root view. bind fails
 * fast with an exception naming the first missing child ID.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.rank.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRankBottomDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bottomPager;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout timeTabs;

  private FragmentRankBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bottomPager, @NonNull ConstraintLayout container,
      @NonNull TabLayout timeTabs) {
    this.rootView = rootView;
    this.bottomPager = bottomPager;
    this.container = container;
    this.timeTabs = timeTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, so container and rootView always refer to the same object;
      // this cast runs before any lookup, so a root of another type throws ClassCastException
      // before any search.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The tab row is checked before the pager, so when both are missing the message names
      // tab_layout_time.
      id = R.id.tab_layout_time;
      TabLayout timeTabs = ViewBindings.findChildViewById(rootView, id);
      if (timeTabs == null) {
        break missingId;
      }

      id = R.id.vp_rank_bottom;
      ViewPager2 bottomPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomPager == null) {
        break missingId;
      }

      return new FragmentRankBottomDialogBinding((ConstraintLayout) rootView, bottomPager, container, timeTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
