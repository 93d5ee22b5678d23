package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.R;

/**
 * A view binding for the layout file {@code R.layout.item_common_text_action}.
 */
public final class CommonTextActionBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView root;

  private CommonTextActionBinding(@NonNull AppCompatTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the specified {@code parent}.
   *
   * <p>Note that the root of the new view hierarchy will <b>not</b> be attached to the parent. This will
   * occur only if {@code attachToParent} is specified to be {@code true}.</p>
   *
   * @param inflater The layout inflater to use to process the layout.
   * @param parent Optional parent to be used for the inflated view hierarchy.
   * @param attachToParent Determines whether the new view hierarchy should be attached to the parent.
   */
  @NonNull
  public static CommonTextActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays detached. addView is the only attach
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_common_text_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTextActionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a message naming
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is a single AppCompatTextView with no child lookups. Any other root class
    // throws ClassCastException.
    return new CommonTextActionBinding((AppCompatTextView) rootView);
  }
}
