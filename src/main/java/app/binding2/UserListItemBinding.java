/*
 * Wraps one row of a ranked user list and exposes the avatar, flag, name, count and badge views.
 * inflate creates the row detached, attaches it only on request, and calls bind. bind resolves the
 * five children in a fixed order and builds the holder only when all of them resolve, so every
 * field is non-null. A root that lacks one of them makes bind throw with that view's id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

/**
 * Binds layout_user_list_item, a ranked user's row: the avatar (the first's with its badge), the
 * name, the country's flag and the count.
 */
public final class UserListItemBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot. The layout's root must be a ConstraintLayout for bind's
   * cast to pass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView avatarIv;

  @NonNull
  public final NetworkImageView flagIv;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatTextView numTv;

  /**
   * Bound like the other views, so the layout must always contain it even where a row leaves it
   * hidden.
   */
  @NonNull
  public final AppCompatImageView rankBadge;

  private UserListItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView avatarIv,
      @NonNull NetworkImageView flagIv, @NonNull AppCompatTextView nameTv,
      @NonNull AppCompatTextView numTv, @NonNull AppCompatImageView rankBadge) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.flagIv = flagIv;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.rankBadge = rankBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. It happens only in the branch below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run avatar, flag, name, count, badge. If avatar_iv and flag_iv exist but name_tv
    // does not, the break leaves id at name_tv, the message names it, and the last two are not
    // looked up.
    missingId: {
      id = R.id.avatar_iv;
      NetworkImageView avatarIv = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.flag_iv;
      NetworkImageView flagIv = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (flagIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      AppCompatTextView numTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.rank_badge;
      AppCompatImageView rankBadge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rankBadge == null) {
        break missingId;
      }

      // Only reached when all five were found. The explicit casts above fail with a
      // ClassCastException for a view of another type.
      return new UserListItemBinding((ConstraintLayout) rootView, avatarIv, flagIv, nameTv, numTv, rankBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
