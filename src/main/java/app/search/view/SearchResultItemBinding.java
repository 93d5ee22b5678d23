/*
 * Binds one search result row: an avatar, a name, a user-id view, add and remove buttons, and a
 * right-hand container. A binding can be made two ways. inflate builds the row from
 * item_search_result and then calls bind, while bind alone wraps a row inflated elsewhere. Both
 * paths end in the same ordered id lookup, which returns a fully filled binding or throws naming
 * the first missing id.
 */
package app.search.view;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.module.profile.view.UserIdView;
import com.lanlatix.weparty.search.R;

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnAdd;

  @NonNull
  public final AppCompatImageView btnRemove;

  @NonNull
  public final AvatarView ivIcon;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final UserIdView shortId;

  private SearchResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton btnAdd,
      @NonNull AppCompatImageView btnRemove, @NonNull AvatarView ivIcon,
      @NonNull AppCompatTextView nameText, @NonNull ConstraintLayout rightLayout,
      @NonNull UserIdView shortId) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnRemove = btnRemove;
    this.ivIcon = ivIcon;
    this.nameText = nameText;
    this.rightLayout = rightLayout;
    this.shortId = shortId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the row. So root is the row itself, whereas with true inflate would return
    // parent.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    // Attaching happens before bind, so the row is already in parent when the lookups run,
    // including when one of them throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      // If btn_add exists but is not a CommonButton, the generic lookup throws ClassCastException
      // on assignment. The same id is a text view in SearchUserInfoBinding, and each class
      // resolves it only within its own root.
      CommonButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      AppCompatImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.name;
      // The field is called nameText but the id is R.id.name. Renaming either one does not change
      // the other.
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.right_cl;
      // right_cl is only required to exist. The other five views are found under the root whether
      // or not they sit inside this container.
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.short_id;
      UserIdView shortId = ViewBindings.findChildViewById(rootView, id);
      if (shortId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A row inflated from a layout with another top view
      // throws ClassCastException here.
      return new SearchResultItemBinding((ConstraintLayout) rootView, btnAdd, btnRemove, ivIcon,
          nameText, rightLayout, shortId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
