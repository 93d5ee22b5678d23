/*
 * Binds the item_family_view_pager layout, giving direct access to its TabLayout and ViewPager2.
 * inflate builds the view and passes it to bind, which resolves tab_layout and then view_pager by
 * id. The binding is constructed only when both exist. A missing child produces a
 * NullPointerException whose message carries the resource name of the first id that failed, and
 * the fields stay fixed once set.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.family.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Same shape as the square pager binding, but the layout root is a RoundConstraintLayout.
 * Both rootView and the overridden accessor use that type.
 */
public final class FamilyViewPagerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FamilyViewPagerBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to that
    // parent without adding it; the next lines attach it only on request and then need a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_family_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control skips to the code after this block with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root of item_family_view_pager is not a
      // RoundConstraintLayout.
      return new FamilyViewPagerBinding((RoundConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
