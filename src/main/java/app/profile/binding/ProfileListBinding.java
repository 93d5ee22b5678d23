/*
 * Binds the root of a list layout and its single RecyclerView, profileRv. bind expects a
 * ConstraintLayout root that contains that id, and throws a NullPointerException naming profileRv
 * when the RecyclerView cannot be found beneath it.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.profile.R;

public final class ProfileListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView profileRv;

  private ProfileListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView profileRv) {
    this.rootView = rootView;
    this.profileRv = profileRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileRv;
      RecyclerView profileRv = ViewBindings.findChildViewById(rootView, id);
      if (profileRv == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout; the RecyclerView is
      // looked up beneath it, never taken as the root.
      return new ProfileListBinding((ConstraintLayout) rootView, profileRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
