/*
 * Holds the family reward list's heading row. inflate inflates
 * R.layout.item_family_top_contribution_title, attaches it to the parent when asked, and calls
 * bind, which finds title_tv and builds the binding or throws naming it. Only the three-argument
 * inflate exists, so a caller always states the parent and whether to attach.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.weparty.R;

/** The top-contribution heading row of the family reward list (item_family_top_contribution_title). */
public final class CustomerServiceBinding implements ViewBinding {
  /**
   * This field is public and is also returned by getRoot; it is the same ConstraintLayout that
   * bind received.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleTv;

  private CustomerServiceBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CustomerServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached first so the header's own root is returned; addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_top_contribution_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CustomerServiceBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_tv;
      androidx.appcompat.widget.AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Besides the missing-id error, a root that is not a ConstraintLayout fails here.
      return new CustomerServiceBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
