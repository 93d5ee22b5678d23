/*
 * Binds the room support user picker: a title, a search field with its search button, the user
 * list and an empty view. inflate builds dialog_room_support_add_user and passes its root to bind.
 * bind checks the five ids in order and throws on the first one with no matching child. Widget
 * types are written with full package names instead of imports.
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

/** The room support user picker (dialog_room_support_add_user). */
public final class DialogRoomSupportAddUserBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.TextView btnSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userList;

  @NonNull
  public final android.widget.TextView emptyView;

  private DialogRoomSupportAddUserBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.EditText etSearch, @NonNull android.widget.TextView btnSearch, @NonNull androidx.recyclerview.widget.RecyclerView userList, @NonNull android.widget.TextView emptyView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.etSearch = etSearch;
    this.btnSearch = btnSearch;
    this.userList = userList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSupportAddUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view as the layout's root. Adding it afterwards needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_support_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSupportAddUserBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the last id tried, which is the one that was missing, and control moves
    // to the error path after the block.
    missingId: {
      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.et_search;
      // The generic lookup is cast on assignment, so a child with id et_search that is not an
      // EditText throws ClassCastException here rather than returning null.
      android.widget.EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btn_search;
      android.widget.TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.user_list;
      // Ids are tried in field order, so if both user_list and empty_view are missing, only
      // user_list is named.
      androidx.recyclerview.widget.RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      android.widget.TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // All five children were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogRoomSupportAddUserBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvTitle, etSearch, btnSearch, userList, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
