/*
 * Binds the tab_rank_type layout: a MarqueeGameTextView title and a plain View under the v_line
 * id. Both inflate overloads hand the new root to bind. bind resolves the title first, then the
 * line, and throws naming whichever is missing first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.MarqueeGameTextView;

public final class TabItemLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarqueeGameTextView title;

  @NonNull
  public final View vLine;

  private TabItemLineBinding(@NonNull ConstraintLayout rootView, @NonNull MarqueeGameTextView title, @NonNull View vLine) {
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
  public static TabItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since the root is added to it by hand
    // after being inflated unattached.
    View root = inflater.inflate(R.layout.tab_rank_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab bindings here share the tab_title id but expect different view types for it; this
      // one needs a MarqueeGameTextView, while TabCustomBinding needs an AppCompatTextView.
      id = R.id.tab_title;
      MarqueeGameTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as View, so a view of any type with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new TabItemLineBinding((ConstraintLayout) rootView, title, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
