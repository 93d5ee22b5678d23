/*
 * Binds a member select item and adds an extra inflate overload that takes no parent. Both inflate
 * forms end in bind, which finds a container view, the avatar image, the index text and the host
 * image, then casts the root to ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of item_member_select: one user a gift can go to, the avatar in its selection ring, the seat number or the host icon.
 */
public final class ItemMemberSelectBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.view.View container;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView avatar;

  @NonNull
  public final android.widget.TextView tvIndex;

  @NonNull
  public final android.widget.ImageView ivHost;

  private ItemMemberSelectBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View container, @NonNull com.lanlatix.frame.image.view.NetworkImageView avatar, @NonNull android.widget.TextView tvIndex, @NonNull android.widget.ImageView ivHost) {
    this.rootView = rootView;
    this.container = container;
    this.avatar = avatar;
    this.tvIndex = tvIndex;
    this.ivHost = ivHost;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root takes its layout params from it. attachToParent true adds the
    // root below and then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_member_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, a
    // layout with container and avatar but no tv_index fails naming tv_index, and iv_host is not
    // searched.
    missingId: {
      id = R.id.container;
      android.view.View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.avatar;
      com.lanlatix.frame.image.view.NetworkImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_index;
      android.widget.TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.iv_host;
      android.widget.ImageView ivHost = ViewBindings.findChildViewById(rootView, id);
      if (ivHost == null) {
        break missingId;
      }

      // The root cast happens only after all four views are found, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemMemberSelectBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, container, avatar, tvIndex, ivHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
