/*
 * Binds the title and underline of one medal-page tab. A tab comes from inflate, which builds the
 * layout and passes its root to bind, or from bind on a view inflated elsewhere. bind finds the
 * title first and the line second. The first one absent causes a NullPointerException naming its
 * ID, so a finished binding always holds both views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.medal.R;

/**
 * Binding for medal_tab_item: a tab of the medal pages, its title and the line under the selected one.
 */
public final class MedalTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View vLine;

  private MedalTabItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull View vLine) {
    this.rootView = rootView;
    this.title = title;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tab gets no layout parameters and stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. The tab is attached through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.medal_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalTabItemBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for. After a break it names the missing view; if both are
    // missing, the title is reported.
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MedalTabItemBinding((ConstraintLayout) rootView, title, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
