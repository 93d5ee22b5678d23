/*
 * Binds the fragment_contributions_upload_record layout: a FrameLayout root that holds a
 * SmartRefreshLayout and a RecyclerView. The inflate methods create the layout and pass the result
 * to bind. bind finds each child by id and fails on the first one it cannot find.
 */
package com.lanlatix.weparty.eldevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each child is looked up once, when the binding is created, and then kept in a final field.
 */
public final class FragmentContributionsUploadRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentContributionsUploadRecordBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContributionsUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributionsUploadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done on the next lines. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_contributions_upload_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributionsUploadRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that fails breaks out of this block while id still holds that view's id, so the
    // error names the first child that is absent.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new FragmentContributionsUploadRecordBinding((FrameLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
