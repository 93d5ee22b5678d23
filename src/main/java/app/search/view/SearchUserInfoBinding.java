/*
 * Binds a user info row with an avatar, a name, an id text, a flag image and an add button that is
 * a plain text view. Like SearchResultItemBinding, it offers inflate, which builds
 * item_room_support_search_user_info and then binds it, and bind for a view inflated elsewhere.
 * Lookups run in field order, and the first missing id is named in a NullPointerException.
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
import com.lanlatix.weparty.search.R;

public final class SearchUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAdd;

  @NonNull
  public final AppCompatImageView goodIdFlag;

  @NonNull
  public final AppCompatTextView idText;

  @NonNull
  public final AvatarView ivIcon;

  @NonNull
  public final AppCompatTextView nameText;

  private SearchUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAdd, @NonNull AppCompatImageView goodIdFlag,
      @NonNull AppCompatTextView idText, @NonNull AvatarView ivIcon,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.goodIdFlag = goodIdFlag;
    this.idText = idText;
    this.ivIcon = ivIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned root is the row and not parent. The parent is used
    // only to size its layout params.
    View root = inflater.inflate(R.layout.item_room_support_search_user_info, parent, false);
    // The row is added to parent before bind checks its children, so the add has already happened
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_add;
      // Here btn_add is typed AppCompatTextView, while SearchResultItemBinding types the same id
      // as CommonButton. The generic lookup casts to this type, so a view of an unrelated class
      // throws ClassCastException at this line.
      AppCompatTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.good_id_flag;
      AppCompatImageView goodIdFlag = ViewBindings.findChildViewById(rootView, id);
      if (goodIdFlag == null) {
        break missingId;
      }

      id = R.id.id;
      // The id is R.id.id and the field is idText. The report on failure uses getResourceName, so
      // the message shows the id's resource name, not the field name.
      AppCompatTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AvatarView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the row's top view to be a ConstraintLayout, even after all five
      // children were found.
      return new SearchUserInfoBinding((ConstraintLayout) rootView, btnAdd, goodIdFlag, idText,
          ivIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
