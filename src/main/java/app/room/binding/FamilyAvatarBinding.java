/*
 * Binds a ConstraintLayout root that holds one NetworkImageView, either by inflating the
 * layout_family_avatar layout or by wrapping an existing view. inflate builds the view tree,
 * attaches it if asked, then hands the new root to bind. bind looks up the avatar child and throws
 * naming the id's resource if it is missing.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

public final class FamilyAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView avatarImage;

  /**
   * The same object as rootView, since bind passes the cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FamilyAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkImageView avatarImage, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent; passing
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_family_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAvatarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    missingId: {
      id = R.id.iv_family_avatar;
      NetworkImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      return new FamilyAvatarBinding(rootLayout, avatarImage, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
