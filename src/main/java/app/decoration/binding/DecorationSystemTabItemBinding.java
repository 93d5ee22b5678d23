/*
 * Binds a tab item layout: a ConstraintLayout root holding an item container, a tab name and two
 * wing images. inflate builds the view, attaches it to parent only on request, then delegates to
 * bind. bind resolves the four children by id and only returns an instance when all exist.
 */
package app.decoration.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.decoration.R;

public final class DecorationSystemTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final GameTextView tabName;

  @NonNull
  public final AppCompatImageView tabWingsLeft;

  @NonNull
  public final AppCompatImageView tabWingsRight;

  /**
   * Only bind reaches this constructor, so all five stored views are non-null.
   */
  private DecorationSystemTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull GameTextView tabName,
      @NonNull AppCompatImageView tabWingsLeft, @NonNull AppCompatImageView tabWingsRight) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tabName = tabName;
    this.tabWingsLeft = tabWingsLeft;
    this.tabWingsRight = tabWingsRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static DecorationSystemTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it yet.
    View root = inflater.inflate(R.layout.layout_decoration_system_tab_item, parent, false);
    if (attachToParent) {
      // This runs before bind, so a failing bind leaves the inflated view already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationSystemTabItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in order and id always holds the latest one. Example: item_container and
    // tab_name found, tab_wings_left missing, so the error names R.id.tab_wings_left.
    missingId: {
      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.tab_name;
      GameTextView tabName = ViewBindings.findChildViewById(rootView, id);
      if (tabName == null) {
        break missingId;
      }

      id = R.id.tab_wings_left;
      AppCompatImageView tabWingsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tabWingsLeft == null) {
        break missingId;
      }

      id = R.id.tab_wings_right;
      AppCompatImageView tabWingsRight = ViewBindings.findChildViewById(rootView, id);
      if (tabWingsRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new DecorationSystemTabItemBinding((ConstraintLayout) rootView, itemContainer, tabName,
          tabWingsLeft, tabWingsRight);
    }
    // Turns the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
