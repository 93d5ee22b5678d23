/*
 * Inflates dialog_invite_user and finds its five required child views by id: the search field, the
 * refresh layout, the list and two texts. Both inflate overloads inflate the view unattached and
 * then pass it to bind. bind checks each id in order and builds the binding only if all are
 * present. Otherwise it throws, naming the first id it could not find. The root view must be a
 * ConstraintLayout, since bind casts it.
 */
package com.lanlatix.weparty.couple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.couple.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Holds the views of dialog_invite_user: the title, the search box and its hint, the list. */
public final class DialogInviteUserBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final EditText etSearch;

  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final RecyclerView rvList;

  @NonNull public final TextView tvHint;

  @NonNull public final TextView tvTitle;

  private DialogInviteUserBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_invite_user, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.et_search;
      // The view's type is inferred from the variable, so a view of another class with this id
      // fails with ClassCastException.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new DialogInviteUserBinding((ConstraintLayout) rootView, etSearch, refreshLayout,
          rvList, tvHint, tvTitle);
    }
    // getResourceName gives the full "package:id/name" of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
