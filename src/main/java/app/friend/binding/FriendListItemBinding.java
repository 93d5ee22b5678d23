/*
 * Binds one swipeable friend row: a SwipeMenuLayout root holding a delete area and an included
 * friend row. bind checks btn_delete and delete, then finds item_friend_layout and passes that
 * view to FriendItemBinding.bind. The included row therefore gets the full ten-id check and its
 * own ConstraintLayout cast. The nested binding is kept in content, so callers reach the row's
 * views as content.avatar, content.tvName and so on.
 */
package app.friend.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.menu.SwipeMenuLayout;
import com.lanlatix.weparty.friend.R;

public final class FriendListItemBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final FriendItemBinding content;

  private FriendListItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AppCompatImageView btnDelete, @NonNull FrameLayout delete,
      @NonNull FriendItemBinding content) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.delete = delete;
    this.content = content;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_friend_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendListItemBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.btn_delete;
      AppCompatImageView btnDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.delete;
      FrameLayout delete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.item_friend_layout;
      // Kept as a plain View because every check on it is left to FriendItemBinding.bind.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Failures inside the included row come from FriendItemBinding.bind and propagate unchanged.
      // Their message names the inner id, for example tv_name, not item_friend_layout.
      FriendItemBinding binding_itemFriendLayout = FriendItemBinding.bind(content);

      // The root is cast last, after every child lookup and the nested bind have succeeded.
      return new FriendListItemBinding((SwipeMenuLayout) rootView, btnDelete, delete,
          binding_itemFriendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
