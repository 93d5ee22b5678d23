/*
 * Wraps the item_space layout, whose ConstraintLayout root has no child views bound. inflate
 * creates it detached and optionally adds it to the parent. bind then only checks for null and
 * casts the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.R;

public final class SpaceItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private SpaceItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceItemBinding bind(@NonNull View rootView) {
    // With no id lookups, this null check is the only validation before the cast; a
    // non-ConstraintLayout root still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpaceItemBinding((ConstraintLayout) rootView);
  }
}
