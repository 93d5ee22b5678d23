/*
 * Binds the item_user_avatar layout: an avatar view and a name text view under a ConstraintLayout
 * root, whose field here is public. Only the three-argument inflate exists, so every caller states
 * the parent and whether to attach. bind finds both children by ID and builds the binding, or
 * throws a NullPointerException naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;

/** Binds item_user_avatar, a member's avatar over the name. */
public final class ItemUserAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarIv;

  @NonNull
  public final AppCompatTextView nameTv;

  private ItemUserAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarIv, @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no one-argument shortcut, a caller wanting a detached view passes null and false. Passing
   * null with true fails on addView.
   */
  @NonNull
  public static ItemUserAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being searched, so a break after a failed lookup carries it to the
    // resource-name lookup after the block.
    missingId: {
      id = R.id.avatar_iv;
      // A view with the avatar_iv ID that is not an AvatarView throws a ClassCastException here
      // instead of the missing-view exception.
      AvatarView avatarIv = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ItemUserAvatarBinding((ConstraintLayout) rootView, avatarIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
