/*
 * Holds typed references for one view pager page, a ConstraintLayout root with a single
 * RecyclerView child; inflate creates the layout and hands it to bind, which looks up the child
 * and builds the instance.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.level.R;

public final class LevelDetailViewPagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LevelDetailViewPagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelDetailViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent produce layout params for the
    // root without adding it; attachment, if requested, happens next.
    View root = inflater.inflate(R.layout.item_level_detail_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelDetailViewPagerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      RecyclerView recyclerView = ((RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_content));
      if (recyclerView == null) {
        id = R.id.rv_content;
        break missingId;
      }

      // The root cast comes after the lookup, so a root of another type throws ClassCastException
      // only once the RecyclerView was found.
      return new LevelDetailViewPagerItemBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
