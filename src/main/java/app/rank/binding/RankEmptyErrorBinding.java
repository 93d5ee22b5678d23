/*
 * Holds the single empty/error view of the rank list's error layout. inflate creates the tree and
 * passes it to bind, which finds that child or throws naming its ID.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.rank.R;

public final class RankEmptyErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyErrorView errorView;

  private RankEmptyErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; it is added to by hand below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.rank_list_error_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankEmptyErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_error_view;
      // The lookup searches beneath the root, not the root itself, so the error view must be a
      // descendant; a view with this ID but of another class makes the assignment throw
      // ClassCastException.
      CommonEmptyErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      return new RankEmptyErrorBinding((ConstraintLayout) rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
