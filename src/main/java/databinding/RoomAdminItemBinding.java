/*
 * Wraps room_admin_item, a ConstraintLayout row with an avatar NetworkImageView, two
 * AppCompatImageViews and an AppCompatTextView. Both inflate overloads produce the root view and
 * pass it to bind, which looks up the four children in order and builds the binding only if all
 * are present. The root is kept private and is reachable only through getRoot, while the four
 * children are public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

/**
 * Holds the views of room_admin_item, a row of the room's admin list.
 */
public final class RoomAdminItemBinding implements ViewBinding {
  /**
   * Private, unlike the children; callers get the row root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView avatar;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final AppCompatImageView kickOutIcon;

  @NonNull
  public final AppCompatTextView name;

  private RoomAdminItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView avatar,
      @NonNull AppCompatImageView genderIcon, @NonNull AppCompatImageView kickOutIcon,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.genderIcon = genderIcon;
    this.kickOutIcon = kickOutIcon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomAdminItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout params from a container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomAdminItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens in the branch below.
    View root = inflater.inflate(R.layout.room_admin_item, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomAdminItemBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      // The explicit cast and the generic lookup both target NetworkImageView, so a view of
      // another class under this id throws ClassCastException rather than reaching the null check.
      NetworkImageView avatar = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender_icon;
      AppCompatImageView genderIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      // Looked up after gender_icon, so when both are absent the message names gender_icon.
      id = R.id.kick_out_icon;
      AppCompatImageView kickOutIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (kickOutIcon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only with all four children non-null; the root cast throws ClassCastException if
      // it is not a ConstraintLayout.
      return new RoomAdminItemBinding((ConstraintLayout) rootView, avatar, genderIcon, kickOutIcon, name);
    }
    // getResourceName gives the package:type/name form of id, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
