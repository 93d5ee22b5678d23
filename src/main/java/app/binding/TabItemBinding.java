/*
 * Wraps a tab item view that already exists and whose root is a ConstraintLayout. It keeps
 * references to an inner container and a title text view, which bind finds by ID, throwing on the
 * first one that is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.text.WenextTextView;
import com.lanlatix.weparty.operation.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTabItem;

  @NonNull
  public final WenextTextView tabTitle;

  private TabItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTabItem,
      @NonNull WenextTextView tabTitle) {
    this.rootView = rootView;
    this.clTabItem = clTabItem;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // If cl_tab_item is missing, tab_title is never looked up and the error names cl_tab_item.
    missingId: {
      id = R.id.cl_tab_item;
      ConstraintLayout clTabItem = ViewBindings.findChildViewById(rootView, id);
      if (clTabItem == null) {
        break missingId;
      }

      id = R.id.tab_title;
      WenextTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // Reaching this line means both children were found, so only the cast of the root itself can
      // still fail.
      return new TabItemBinding((ConstraintLayout) rootView, clTabItem, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
