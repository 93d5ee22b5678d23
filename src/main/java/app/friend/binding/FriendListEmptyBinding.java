/*
 * Wraps the empty-state layout, whose ConstraintLayout root holds a single CommonEmptyErrorView.
 * inflate builds it from layout_friend_list_empty and passes it to bind, which either returns the
 * binding or throws, naming the missing view.
 */
package app.friend.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.friend.R;

public final class FriendListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyErrorView emptyView;

  private FriendListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyErrorView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so attaching happens only through addView below; with attachToParent
    // set to true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_friend_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListEmptyBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.empty_view;
      // A view with id empty_view that is not a CommonEmptyErrorView fails the cast with
      // ClassCastException, not the missing-view error.
      CommonEmptyErrorView emptyView = (CommonEmptyErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root cast runs only after empty_view is found, so a missing child is reported ahead of
      // a wrong root type.
      return new FriendListEmptyBinding((ConstraintLayout) rootView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
