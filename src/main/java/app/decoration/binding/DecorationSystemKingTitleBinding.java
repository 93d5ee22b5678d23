/*
 * Binds a title item layout with a count text, a tab name and left and right wing images under a
 * ConstraintLayout root. inflate creates the view from its layout, optionally adds it to a parent,
 * then passes it to bind. bind resolves the four children by id, in order, and throws naming the
 * first one missing.
 */
package app.decoration.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.decoration.R;

public final class DecorationSystemKingTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCount;

  @NonNull
  public final GameTextView tabName;

  @NonNull
  public final AppCompatImageView tabWingsLeft;

  @NonNull
  public final AppCompatImageView tabWingsRight;

  /**
   * Private, so instances come only from bind with all four children resolved.
   */
  private DecorationSystemKingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCount, @NonNull GameTextView tabName,
      @NonNull AppCompatImageView tabWingsLeft, @NonNull AppCompatImageView tabWingsRight) {
    this.rootView = rootView;
    this.itemCount = itemCount;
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
   * attachToParent set to true requires a non-null parent, because parent.addView is then called
   * directly.
   */
  @NonNull
  public static DecorationSystemKingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to create the root's layout params,
    // while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.layout_item_decoration_sysytem_king_title, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind throws, the new view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationSystemKingTitleBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is updated before each lookup; after a break it names the failing view. Example:
    // item_count found but tab_name absent leaves id as R.id.tab_name.
    missingId: {
      id = R.id.item_count;
      AppCompatTextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new DecorationSystemKingTitleBinding((ConstraintLayout) rootView, itemCount, tabName,
          tabWingsLeft, tabWingsRight);
    }
    // Produces the readable resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
