/*
 * Exposes the RecyclerView of layout_common_choice_list for a parent that receives the layout's
 * views directly. inflate always attaches to the given parent and then binds that parent. The
 * binding's root is therefore the caller's own view group, not a new view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of layout_common_choice_list, whose list is inflated straight into the choice list view.
 */
public final class CommonChoiceListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private CommonChoiceListBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonChoiceListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, so the layout's views become the parent's
    // children and the parent is what gets bound.
    inflater.inflate(R.layout.layout_common_choice_list, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonChoiceListBinding bind(@NonNull View rootView) {
    // The search runs below the root, so with bind(parent) it finds the list among the views just
    // added.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CommonChoiceListBinding(rootView, recyclerView);
  }
}
