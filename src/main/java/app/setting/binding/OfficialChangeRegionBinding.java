/*
 * Binds the region-change screen: a grouped region list, a top bar and a label for the current
 * region under a ConstraintLayout root. Either inflate overload inflates the layout and passes the
 * result to bind. bind resolves the three children by id in order and builds the instance through
 * the private constructor. If any child is missing, it throws a NullPointerException naming the
 * first absent id.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.setting.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public final class OfficialChangeRegionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A grouped list view from the QMUI library; only its lookup and type are fixed here, and its
   * rows are filled elsewhere.
   */
  @NonNull
  public final QMUIGroupListView regionList;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView tvCurrentRegion;

  private OfficialChangeRegionBinding(@NonNull ConstraintLayout root,
      @NonNull QMUIGroupListView regionList, @NonNull CommonTopBar topBar,
      @NonNull AppCompatTextView tvCurrentRegion) {
    this.root = root;
    this.regionList = regionList;
    this.topBar = topBar;
    this.tvCurrentRegion = tvCurrentRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfficialChangeRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficialChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a non-null parent is needed only when attachToParent is true,
    // because addView runs on it.
    View root = inflater.inflate(R.layout.activity_official_change_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficialChangeRegionBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.region_list;
      // Checked first, so when the region list and any other view are both missing, the message
      // names region_list.
      QMUIGroupListView regionList = (QMUIGroupListView) ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_current_region;
      AppCompatTextView tvCurrentRegion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRegion == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child lookup has passed.
      return new OfficialChangeRegionBinding((ConstraintLayout) rootView, regionList, topBar,
          tvCurrentRegion);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
