/*
 * Binds the activity_change_region layout into six typed child-view fields plus its
 * ConstraintLayout root. inflate produces the tree and bind resolves every child by id in a fixed
 * order, failing on the first one absent. The private constructor is reached only after all six
 * lookups succeed, so no field of a returned binding is ever null.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.setting.R;

public final class ActivityChangeRegionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCurRegion;

  @NonNull
  public final RecyclerView rvRegions;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView tvCurRegion;

  @NonNull
  public final AppCompatTextView tvTimeLimit;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityChangeRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCurRegion, @NonNull RecyclerView rvRegions,
      @NonNull CommonTopBar topBar, @NonNull AppCompatTextView tvCurRegion,
      @NonNull AppCompatTextView tvTimeLimit, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.ivCurRegion = ivCurRegion;
    this.rvRegions = rvRegions;
    this.topBar = topBar;
    this.tvCurRegion = tvCurRegion;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_region, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but this branch needs it non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cur_region;
      // findChildViewById searches the root's descendants rather than the root itself; a view with
      // this id of a different class makes the cast throw ClassCastException.
      AppCompatImageView ivCurRegion = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurRegion == null) {
        break missingId;
      }

      id = R.id.rv_regions;
      RecyclerView rvRegions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRegions == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cur_region;
      AppCompatTextView tvCurRegion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurRegion == null) {
        break missingId;
      }

      id = R.id.tv_time_limit;
      AppCompatTextView tvTimeLimit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after all lookups have passed.
      return new ActivityChangeRegionBinding((ConstraintLayout) rootView, ivCurRegion, rvRegions,
          topBar, tvCurRegion, tvTimeLimit, tvTips);
    }
    // Example: with iv_cur_region, rv_regions, top_bar and tv_cur_region present but tv_time_limit
    // absent, id stops at R.id.tv_time_limit, tv_tips is never looked up, and the
    // NullPointerException names tv_time_limit's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
