/*
 * Binds the selected icon, title and underline of a tab laid out to fill its share of the tab bar.
 * There is no inflate method, so a root inflated elsewhere is passed to bind. bind looks the three
 * views up by ID: icon, then title, then line. The first one missing ends the search with a
 * NullPointerException that names its ID.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.MarqueeGameTextView;

/**
 * The views of layout_common_tab_item_match_parent, a tab that fills its share of the tab bar: its
 * title, the line under a selected title and the selected icon.
 */
public final class MatchParentTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the ID ic_tab_selected, which differs from the field's name.
   */
  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final MarqueeGameTextView tabTitle;

  /**
   * A plain View, so any view type with the ID v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private MatchParentTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectedIcon, @NonNull MarqueeGameTextView tabTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.selectedIcon = selectedIcon;
    this.tabTitle = tabTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchParentTabItemBinding bind(@NonNull View rootView) {
    // Holds the ID currently searched for, so that after a break the message below reports the
    // view that was missing rather than a later one.
    int id;
    missingId: {
      id = R.id.ic_tab_selected;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tab_title;
      MarqueeGameTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MatchParentTabItemBinding((ConstraintLayout) rootView, selectedIcon, tabTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
