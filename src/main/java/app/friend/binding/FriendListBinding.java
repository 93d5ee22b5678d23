/*
 * Binds an already inflated friend list whose ConstraintLayout root holds the RecyclerView
 * friend_rv. There is no inflate method here, so callers pass in a view they built themselves.
 */
package app.friend.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.friend.R;

public final class FriendListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView friendRv;

  private FriendListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView friendRv) {
    this.rootView = rootView;
    this.friendRv = friendRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.friend_rv;
      // If friend_rv is absent, the error names it before the root's type is ever checked.
      RecyclerView friendRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (friendRv == null) {
        break missingId;
      }

      // The root cast comes only after the lookup succeeds, so a root of another type fails here
      // with ClassCastException.
      return new FriendListBinding((ConstraintLayout) rootView, friendRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
