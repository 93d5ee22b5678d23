/*
 * Binds the friend request screen: a ConstraintLayout root with the RecyclerView request_list and
 * a CommonTopBar. The one-argument inflate builds the view with no parent, the three-argument form
 * inflates against a parent, and both end in bind.
 */
package app.friend.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.friend.R;

public final class FriendRequestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the request_list id, not from an id named after this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTopBar topBar;

  private FriendRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CommonTopBar topBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent and the
    // addView branch is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendRequestBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.request_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // top_bar is checked after request_list, so when both are absent only request_list is named
      // in the error.
      id = R.id.top_bar;
      CommonTopBar topBar = (CommonTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a wrong root type fails here with
      // ClassCastException.
      return new FriendRequestBinding((ConstraintLayout) rootView, recyclerView, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
