/*
 * Binds the item_setting_change_region layout, a ConstraintLayout holding ten required children
 * including a Barrier, into final typed fields. Only the three-argument inflate exists, so callers
 * always state a parent (possibly null) and whether to attach; it inflates and hands the root to
 * bind. bind resolves the ten ids in the order of the fields, stops at the first missing one and
 * throws, and otherwise constructs the binding with every field non-null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.setting.R;

public final class ItemSettingChangeRegionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Non-null like every field here; set once by the constructor from bind's lookups.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ConstraintLayout clChangeBtn;

  @NonNull
  public final ConstraintLayout clRegion;

  @NonNull
  public final AppCompatImageView ivChangeRegion;

  @NonNull
  public final AppCompatImageView ivCurRegion;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvChangeRegion;

  @NonNull
  public final AppCompatTextView tvRegion;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ItemSettingChangeRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull ConstraintLayout clChangeBtn,
      @NonNull ConstraintLayout clRegion, @NonNull AppCompatImageView ivChangeRegion,
      @NonNull AppCompatImageView ivCurRegion, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvChangeRegion,
      @NonNull AppCompatTextView tvRegion, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.clChangeBtn = clChangeBtn;
    this.clRegion = clRegion;
    this.ivChangeRegion = ivChangeRegion;
    this.ivCurRegion = ivCurRegion;
    this.ivRight = ivRight;
    this.ivStatus = ivStatus;
    this.tvChangeRegion = tvChangeRegion;
    this.tvRegion = tvRegion;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingChangeRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; attachToRoot stays false so the
    // returned view is the item root itself, whether or not it is attached next.
    View root = inflater.inflate(R.layout.item_setting_change_region, parent, false);
    // A null parent is allowed only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingChangeRegionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the error path with id still set to the id being searched
    // for.
    missingId: {
      id = R.id.barrier_end;
      // A Barrier is a ConstraintLayout helper view, so it is found by id like any other child; a
      // non-Barrier view with this id makes the cast throw ClassCastException.
      Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.cl_change_btn;
      ConstraintLayout clChangeBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChangeBtn == null) {
        break missingId;
      }

      id = R.id.cl_region;
      ConstraintLayout clRegion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRegion == null) {
        break missingId;
      }

      id = R.id.iv_change_region;
      AppCompatImageView ivChangeRegion = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChangeRegion == null) {
        break missingId;
      }

      id = R.id.iv_cur_region;
      AppCompatImageView ivCurRegion = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurRegion == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_change_region;
      AppCompatTextView tvChangeRegion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRegion == null) {
        break missingId;
      }

      id = R.id.tv_region;
      AppCompatTextView tvRegion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; rootView must itself be a ConstraintLayout,
      // else the cast throws ClassCastException.
      return new ItemSettingChangeRegionBinding((ConstraintLayout) rootView, barrierEnd, clChangeBtn,
          clRegion, ivChangeRegion, ivCurRegion, ivRight, ivStatus, tvChangeRegion, tvRegion,
          tvStatus);
    }
    // Example: if the first seven views exist but tv_change_region does not, id is
    // R.id.tv_change_region, tv_region and tv_status are never searched, and the message names
    // tv_change_region's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
