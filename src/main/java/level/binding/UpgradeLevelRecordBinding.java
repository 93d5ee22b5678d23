/*
 * Binds the upgrade-level record screen layout: a RecyclerView of records, a SmartRefreshLayout
 * and a top bar. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates activity_upgrade_level_record and passes the root to bind. bind looks up the
 * three children in order and throws a NullPointerException naming the first one missing.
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

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.level.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UpgradeLevelRecordBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final RecyclerView recordList;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final CommonTopBar topBar;

  private UpgradeLevelRecordBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recordList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTopBar topBar) {
    this.root = root;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpgradeLevelRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout parameters from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeLevelRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false leaves adding to the addView below; when a parent is given, it still shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_upgrade_level_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeLevelRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      // record_rv is checked first; if it and top_bar are both absent, the message names
      // record_rv.
      id = R.id.record_rv;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new UpgradeLevelRecordBinding((ConstraintLayout) rootView, recordList, refreshLayout,
          topBar);
    }
    // Reached only by a break; getResourceName turns the stored id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
