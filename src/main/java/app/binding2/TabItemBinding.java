/*
 * Binds a tab item's ConstraintLayout root to a dot indicator, a title text view and a line view,
 * giving typed access to each. bind checks the three ids in a fixed order: dot, then title, then
 * line. The first one that is not found ends the lookup and is the one named in the
 * NullPointerException.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.game.BaseTextView;

/**
 * A view binding for a layout holding {@code R.id.dot_view}, {@code R.id.tab_title} and
 * {@code R.id.v_line}.
 */
public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DotView dot;

  @NonNull
  public final BaseTextView tabTitle;

  @NonNull
  public final View vLine;

  /**
   * Constructor parameter names differ from the fields: title is stored as tabTitle and divider as
   * vLine.
   */
  private TabItemBinding(@NonNull ConstraintLayout root, @NonNull DotView dot,
      @NonNull BaseTextView title, @NonNull View divider) {
    this.root = root;
    this.dot = dot;
    this.tabTitle = title;
    this.vLine = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot_view;
      DotView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.tab_title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_line;
      // The line is looked up as a plain View, so any view type carrying R.id.v_line satisfies the
      // binding.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new TabItemBinding((ConstraintLayout) rootView, dot, title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
