/*
 * Wraps an empty-list row whose whole layout is a single AppCompatTextView, so the root itself is
 * the only view and bind looks nothing up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.operation.R;

/** Holds item_big_support_invite_empty: the row that says the invited users' list is empty. */
public final class EmptyItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private EmptyItemBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with parent for its layout params but without attaching, and attachToParent then
    // adds the root here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_big_support_invite_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyItemBinding bind(@NonNull View rootView) {
    // Casts the root, so a root that is not an AppCompatTextView throws a ClassCastException.
    return new EmptyItemBinding((AppCompatTextView) rootView);
  }
}
