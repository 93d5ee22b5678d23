/*
 * Binds the privilege dialog page layout, which pairs a TabLayout indicator with a ViewPager2 of
 * images. inflate creates the tree from item_level_privilege_dialog_page and passes it to bind.
 * bind looks up both children and fails with a NullPointerException naming the first id it cannot
 * find.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.level.R;
import com.google.android.material.tabs.TabLayout;

public final class PrivilegeDialogPageBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TabLayout tabIndicator;

  @NonNull public final ViewPager2 imagePager;

  private PrivilegeDialogPageBinding(@NonNull ConstraintLayout root,
      @NonNull TabLayout tabIndicator, @NonNull ViewPager2 imagePager) {
    this.root = root;
    this.tabIndicator = tabIndicator;
    this.imagePager = imagePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivilegeDialogPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater does not add the view; the parent only contributes layout
    // parameters, and addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.item_level_privilege_dialog_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegeDialogPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // The tab indicator is checked before the pager, so when both are absent the error names
      // tab_indicator.
      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.vp_images;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      return new PrivilegeDialogPageBinding((ConstraintLayout) rootView, tabIndicator, imagePager);
    }
    // Only reached after a break; getResourceName gives the full resource name of the failed id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
