/*
 * Wraps the bare FrameLayout root of an inflated placeholder row; there are no child views to look
 * up.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.weparty.message.R;

/** Binding of item_placeholder_message.xml: an empty row. */
public final class ItemPlaceholderMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private ItemPlaceholderMessageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceholderMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only. Attaching goes through addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_placeholder_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceholderMessageBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so a null root is caught here and
    // reported as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException.
    return new ItemPlaceholderMessageBinding((FrameLayout) rootView);
  }
}
