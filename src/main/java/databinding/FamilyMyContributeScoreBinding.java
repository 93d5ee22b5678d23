/*
 * Binds the three child views of activity_family_my_contribute_score: an empty or error view, a
 * RecyclerView, and a refresh layout, all under a ConstraintLayout root. Both inflate overloads
 * build the layout and pass its root to bind. bind looks the ids up in the order empty view, list,
 * refresh layout. It returns a binding only when all three exist and otherwise throws with the
 * first missing id's name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FamilyMyContributeScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyErrorView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FamilyMyContributeScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyErrorView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMyContributeScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is built without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMyContributeScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout's root. Attaching afterwards with addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_my_contribute_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMyContributeScoreBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return with id holding the id just tried, so the error path always
    // reports the view that was absent.
    missingId: {
      id = R.id.empty_view;
      CommonEmptyErrorView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refresh_layout is checked last. If it and empty_view are both missing, only empty_view is
      // named, because its check breaks first.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All three children were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FamilyMyContributeScoreBinding((ConstraintLayout) rootView, emptyView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
