/*
 * Holds typed references to the blacklist screen's views: a refresh container, a list, a top bar
 * and a tip label under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * then hand the view to bind. Callers that already have an inflated view call bind directly. bind
 * looks up each required child by id and builds the instance through the private constructor, so a
 * binding always has all its fields set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.setting.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BlacklistActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBlacklist;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView tvBlackListTip;

  private BlacklistActivityBinding(@NonNull ConstraintLayout root,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvBlacklist,
      @NonNull CommonTopBar topBar, @NonNull AppCompatTextView tvBlackListTip) {
    this.root = root;
    this.refreshLayout = refreshLayout;
    this.rvBlacklist = rvBlacklist;
    this.topBar = topBar;
    this.tvBlackListTip = tvBlackListTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlacklistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlacklistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a given parent only supplies layout params; attaching happens
    // in addView below, and a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_balck_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistActivityBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.refresh_layout;
      // If a view of another class carries this id, the cast throws ClassCastException instead of
      // taking the missing-id path.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_blacklist;
      RecyclerView rvBlacklist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBlacklist == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_black_list_tip;
      AppCompatTextView tvBlackListTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBlackListTip == null) {
        break missingId;
      }

      // Runs only after all four children were found; the root cast then throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new BlacklistActivityBinding((ConstraintLayout) rootView, refreshLayout, rvBlacklist,
          topBar, tvBlackListTip);
    }
    // id still holds the value set just before the failed lookup, so if only the list is absent
    // the message carries the resource name of rv_blacklist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
