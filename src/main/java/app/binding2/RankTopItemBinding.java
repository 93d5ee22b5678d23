/*
 * Wraps a board's top-three avatar layout and exposes the center, left and right avatar views.
 * inflate builds the layout detached, attaches it only when asked, and hands the root to bind.
 * bind checks center, then left, then right, and stops at the first one that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

/** Binds layout_rank_top_item, a board's top three avatars: the first in the center, the others beside it. */
public final class RankTopItemBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can reach the root either way. bind's cast
   * requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView avatarCenter;

  @NonNull
  public final NetworkImageView avatarLeft;

  @NonNull
  public final NetworkImageView avatarRight;

  private RankTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView avatarCenter,
      @NonNull NetworkImageView avatarLeft, @NonNull NetworkImageView avatarRight) {
    this.rootView = rootView;
    this.avatarCenter = avatarCenter;
    this.avatarLeft = avatarLeft;
    this.avatarRight = avatarRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. Attaching with attachToParent true relies on
    // parent being given.
    View root = inflater.inflate(R.layout.layout_rank_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankTopItemBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view jumps past the return to the throw, with id still set to the view that
    // was missing. For example, if center and left exist but right does not, the message names
    // avatar_right and the holder is never built.
    missingId: {
      id = R.id.avatar_center;
      NetworkImageView avatarCenter = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarCenter == null) {
        break missingId;
      }

      id = R.id.avatar_left;
      NetworkImageView avatarLeft = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.avatar_right;
      NetworkImageView avatarRight = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarRight == null) {
        break missingId;
      }

      return new RankTopItemBinding((ConstraintLayout) rootView, avatarCenter, avatarLeft, avatarRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
