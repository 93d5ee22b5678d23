/*
 * Wraps a layout whose root is itself one AppCompatTextView, so there are no children to look up:
 * inflate builds the view and hands it to bind, which only casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.weparty.R;

/**
 * Holds the views of layout_official_label.
 */
public final class OfficialLabelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private OfficialLabelBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficialLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, when given, only supplies layout params for the root;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_official_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialLabelBinding bind(@NonNull View rootView) {
    // A root that is not an AppCompatTextView fails here with a ClassCastException.
    return new OfficialLabelBinding((AppCompatTextView) rootView);
  }
}
