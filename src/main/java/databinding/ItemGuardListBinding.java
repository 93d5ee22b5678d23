/*
 * Wraps a guardian row: an avatar frame image, a loaded avatar and a name. Both inflate methods
 * build the row from R.layout.item_guard_list and pass it to bind. bind finds the three children
 * in that order and stops with a NullPointerException at the first one missing. The root must be a
 * ConstraintLayout for the binding to be built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/** A guardian row of the guard page: the avatar in its frame and the name. */
public final class ItemGuardListBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView avatarFrameIv;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView avatarIv;

  @NonNull
  public final android.widget.TextView tvName;

  private ItemGuardListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView avatarFrameIv, @NonNull com.lanlatix.frame.image.view.NetworkImageView avatarIv, @NonNull android.widget.TextView tvName) {
    this.rootView = rootView;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarIv = avatarIv;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and attaching is done by hand next, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_guard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break the exception below names the view that
    // broke out.
    missingId: {
      id = R.id.avatar_frame_iv;
      // The generic lookup casts the result to AppCompatImageView. A view of another class with
      // this id throws ClassCastException.
      androidx.appcompat.widget.AppCompatImageView avatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameIv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      com.lanlatix.frame.image.view.NetworkImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root's ConstraintLayout cast is the last
      // check.
      return new ItemGuardListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, avatarFrameIv, avatarIv, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
