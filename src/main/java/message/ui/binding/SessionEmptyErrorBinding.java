/*
 * Gives typed access to item_session_empty_error, a FrameLayout wrapping one CommonEmptyErrorView.
 * inflate builds the row and calls bind, which requires the empty_error_view child and throws a
 * NullPointerException with its resource name if the child is absent.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.message.R;

/** Binding of item_session_empty_error.xml: the session list's empty or error row. */
public final class SessionEmptyErrorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonEmptyErrorView emptyErrorView;

  private SessionEmptyErrorBinding(@NonNull FrameLayout rootView, @NonNull CommonEmptyErrorView emptyErrorView) {
    this.rootView = rootView;
    this.emptyErrorView = emptyErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, the parent must be non-null, since the root is added by an explicit
   * addView after being inflated unattached; the binding is returned either way.
   */
  @NonNull
  public static SessionEmptyErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_session_empty_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionEmptyErrorBinding bind(@NonNull View rootView) {
    int id = R.id.empty_error_view;
    CommonEmptyErrorView emptyErrorView = ViewBindings.findChildViewById(rootView, id);
    if (emptyErrorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the layout's root to stay a FrameLayout.
    return new SessionEmptyErrorBinding((FrameLayout) rootView, emptyErrorView);
  }
}
