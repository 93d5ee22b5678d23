/*
 * Keeps typed references to a TabLayout and a ViewPager2 found under a ConstraintLayout root, so
 * code that pairs tabs with pages can reach both without repeated lookups. bind is the only way to
 * build one, and the layout must be inflated beforehand.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.room.R;
import com.google.android.material.tabs.TabLayout;

public final class EmotionPackageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabPackage;

  @NonNull
  public final ViewPager2 vpEmotionPackage;

  private EmotionPackageBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabPackage,
      @NonNull ViewPager2 vpEmotionPackage) {
    this.rootView = rootView;
    this.tabPackage = tabPackage;
    this.vpEmotionPackage = vpEmotionPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The tab strip is checked before the pager, so when both are absent the error names
   * tab_package; the root is cast only after both lookups succeed.
   */
  @NonNull
  public static EmotionPackageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its name.
    int id;
    missingId: {
      id = R.id.tab_package;
      TabLayout tabPackage = ViewBindings.findChildViewById(rootView, id);
      if (tabPackage == null) {
        break missingId;
      }

      id = R.id.vp_emotion_package;
      ViewPager2 vpEmotionPackage = ViewBindings.findChildViewById(rootView, id);
      if (vpEmotionPackage == null) {
        break missingId;
      }

      return new EmotionPackageBinding((ConstraintLayout) rootView, tabPackage, vpEmotionPackage);
    }
    // The resource name turns the numeric ID into a readable one for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
