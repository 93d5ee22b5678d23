/*
 * Wraps a family list's empty row, which holds one child view found by id empty_view. Only the
 * three-argument inflate exists. It builds the tree from R.layout.item_family_empty and passes it
 * to bind, which requires a ConstraintLayout root.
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
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;

/** Binds item_family_empty, a family list's empty row. */
public final class ItemFamilyEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyErrorView emptyView;

  private ItemFamilyEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull CommonEmptyErrorView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent sets layout parameters only. With attachToParent true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_family_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id at R.id.empty_view, the only id that can be reported as missing.
    missingId: {
      id = R.id.empty_view;
      CommonEmptyErrorView emptyView = (CommonEmptyErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root cast comes after the child check, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ItemFamilyEmptyBinding((ConstraintLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
