/*
 * Binds level_view's single text view for a view that merges the layout into itself: inflate adds
 * the layout's children straight into parent and then binds parent, so the root returned is the
 * parent itself, not a new view.
 */
package levelbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.level.R;

/** The views of level_view, a merge layout that LevelView takes in as its own children. */
public final class LevelViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView levelText;

  private LevelViewBinding(@NonNull View rootView, @NonNull TextView levelText) {
    this.rootView = rootView;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.level_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LevelViewBinding bind(@NonNull View rootView) {
    TextView levelText = ViewBindings.findChildViewById(rootView, R.id.tv_level_view_text);
    if (levelText == null) {
      // Without tv_level_view_text among the root's children, binding fails here with that id's
      // resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_level_view_text)));
    }
    return new LevelViewBinding(rootView, levelText);
  }
}
