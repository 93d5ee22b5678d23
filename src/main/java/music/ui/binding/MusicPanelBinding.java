/*
 * Binds a panel root to its search bar views, tab layout, title, view pager and an embedded player
 * bar. Only bind is offered, so it works on a view the caller already inflated. The player bar is
 * not stored as a raw view: its container is found by ID and handed to MusicPlayerBarBinding.bind.
 * The resulting nested binding becomes controlPanel, giving callers typed access to the bar's own
 * children.
 */
package music.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.widget.CommonTabLayout;
import com.lanlatix.weparty.music.R;

public final class MusicPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding rather than a view; the bar's root is reached through controlPanel.getRoot().
   */
  @NonNull
  public final MusicPlayerBarBinding controlPanel;

  @NonNull
  public final AppCompatTextView searchCancelView;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView searchIconView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  private MusicPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MusicPlayerBarBinding controlPanel, @NonNull AppCompatTextView searchCancelView,
      @NonNull AppCompatEditText searchEditText, @NonNull AppCompatImageView searchIconView,
      @NonNull ConstraintLayout searchLayout, @NonNull CommonTabLayout tabLayout,
      @NonNull AppCompatTextView titleView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.controlPanel = controlPanel;
    this.searchCancelView = searchCancelView;
    this.searchEditText = searchEditText;
    this.searchIconView = searchIconView;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.music_control_panel;
      View controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }
      // Delegates before the remaining lookups. If the bar lacks one of its own children, the
      // exception comes from MusicPlayerBarBinding.bind and names that child, even when views
      // checked later in this method are also missing. The bar's root must also be a
      // ConstraintLayout for this call to succeed.
      MusicPlayerBarBinding controlPanelBinding = MusicPlayerBarBinding.bind(controlPanel);

      id = R.id.search_cancel;
      AppCompatTextView searchCancelView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchCancelView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIconView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = (CommonTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eight lookups succeeded and the nested bar bound; the root must be a ConstraintLayout
      // or this cast throws.
      return new MusicPanelBinding((ConstraintLayout) rootView, controlPanelBinding,
          searchCancelView, searchEditText, searchIconView, searchLayout, tabLayout, titleView,
          viewPager);
    }
    // id still holds the ID whose lookup returned null; a failure inside the nested bind never
    // reaches here because that method throws on its own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
