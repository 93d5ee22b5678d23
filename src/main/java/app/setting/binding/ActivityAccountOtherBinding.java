/*
 * Gives typed, non-null references to the child views of the activity_account_other layout so
 * callers skip their own id lookups. Instances come only from inflate or bind: inflate builds the
 * view tree and passes its root to bind, which looks up each child by id and either constructs the
 * binding or throws. Fields are final and set once, so a binding stays tied to the tree it was
 * built from.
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

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.setting.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public final class ActivityAccountOtherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIGroupListView accountGroupListView;

  @NonNull
  public final ConstraintLayout clRegion;

  @NonNull
  public final AppCompatImageView ivRegion;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView tvCurRegion;

  private ActivityAccountOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIGroupListView accountGroupListView, @NonNull ConstraintLayout clRegion,
      @NonNull AppCompatImageView ivRegion, @NonNull CommonTopBar topBar,
      @NonNull AppCompatTextView tvCurRegion) {
    this.rootView = rootView;
    this.accountGroupListView = accountGroupListView;
    this.clRegion = clRegion;
    this.ivRegion = ivRegion;
    this.topBar = topBar;
    this.tvCurRegion = tvCurRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a non-null parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_account_other, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; because id is
    // reassigned before every lookup, it holds the id of the first missing view when the block is
    // left.
    missingId: {
      id = R.id.accountGroupListView;
      QMUIGroupListView accountGroupListView = (QMUIGroupListView) ViewBindings.findChildViewById(rootView, id);
      if (accountGroupListView == null) {
        break missingId;
      }

      id = R.id.cl_region;
      ConstraintLayout clRegion = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRegion == null) {
        break missingId;
      }

      id = R.id.iv_region;
      AppCompatImageView ivRegion = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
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

      return new ActivityAccountOtherBinding((ConstraintLayout) rootView, accountGroupListView,
          clRegion, ivRegion, topBar, tvCurRegion);
    }
    // Example: if the group list, cl_region and iv_region are found but top_bar is not, id is
    // still R.id.top_bar and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
