/*
 * Gives typed access to six required children of a layout rooted at a ConstraintLayout: a
 * ViewPager2, an image view, a CommonTabLayout, a BaseTextView, a Guideline and a plain view. Only
 * bind is offered and no inflate, so the caller inflates the layout and passes its root in. bind
 * looks the children up in a fixed order. It either returns a fully populated instance or throws,
 * naming the first child it could not find.
 */
package app.backpack2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.commonui.widget.CommonTabLayout;

public final class BackpackPageBinding implements ViewBinding {
     @NonNull
     public final ConstraintLayout root;

     @NonNull
     public final ViewPager2 pager;

     @NonNull
     public final AppCompatImageView showMore;

     @NonNull
     public final CommonTabLayout tabLayout;

     @NonNull
     public final BaseTextView category;

     /**
      * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind requires
      * it like every other child.
      */
     @NonNull
     public final Guideline lineGuide;

     @NonNull
     public final View mask;

  private BackpackPageBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 pager,
      @NonNull AppCompatImageView showMore, @NonNull CommonTabLayout tabLayout,
      @NonNull BaseTextView category, @NonNull Guideline lineGuide, @NonNull View mask) {
    this.root = root;
    this.pager = pager;
    this.showMore = showMore;
    this.tabLayout = tabLayout;
    this.category = category;
    this.lineGuide = lineGuide;
    this.mask = mask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BackpackPageBinding bind(@NonNull View view) {
     int id;
    // The lookup order decides which ID is reported when several are missing. With both tab_layout
    // and view_mask absent, the break happens at tab_layout and only that name appears in the
    // message.
    missingId: {
      id = R.id.backpack_view_page;
      ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.backpack_view_page);
      if (pager == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      AppCompatImageView showMore = ViewBindings.findChildViewById(view, R.id.iv_show_more);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_category;
      BaseTextView category = ViewBindings.findChildViewById(view, R.id.tv_category);
      if (category == null) {
        break missingId;
      }

      id = R.id.v_line;
      Guideline lineGuide = ViewBindings.findChildViewById(view, R.id.v_line);
      if (lineGuide == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View mask = ViewBindings.findChildViewById(view, R.id.view_mask);
      if (mask == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups succeed; a root that is not a
      // ConstraintLayout then throws ClassCastException instead of the missing-view exception.
      return new BackpackPageBinding((ConstraintLayout) view, pager, showMore, tabLayout, category,
          lineGuide, mask);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
