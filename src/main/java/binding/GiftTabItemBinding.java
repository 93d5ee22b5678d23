/*
 * Wraps the item layout R.layout.item_activity_gift_tab, which has one required TextView under a
 * ConstraintLayout root. inflate builds the tree and bind finds tv_activity_name below the root.
 * bind then returns a binding holding both, or throws with that id's resource name when the view
 * is absent.
 */
package binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.gift.R;

public final class GiftTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvActivityName;

  private GiftTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvActivityName) {
    this.rootView = rootView;
    this.tvActivityName = tvActivityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater never attaches, so the view
   * passed to bind is the layout's own root.
   */
  @NonNull
  public static GiftTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activity_gift_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftTabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    // With a single lookup, id can only be tv_activity_name when the block is left by break.
    missingId: {
      id = R.id.tv_activity_name;
      AppCompatTextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new GiftTabItemBinding((ConstraintLayout) rootView, tvActivityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
