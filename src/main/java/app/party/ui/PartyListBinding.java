/*
 * Wraps an already-built view tree that holds a SmartRefreshLayout and a RecyclerView. bind finds
 * both by id and returns a holder exposing them beside the ConstraintLayout root. The class has no
 * inflate method, so the tree must be created before bind is called.
 */
package app.party.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.party.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PartyListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView partyList;

  private PartyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView partyList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.partyList = partyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The list field is named partyList but is read from the rv_party id. Because it is looked
      // up after refresh_layout, only refresh_layout is named when both are missing.
      id = R.id.rv_party;
      RecyclerView partyList = ViewBindings.findChildViewById(rootView, id);
      if (partyList == null) {
        break missingId;
      }

      return new PartyListBinding((ConstraintLayout) rootView, refreshLayout, partyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
