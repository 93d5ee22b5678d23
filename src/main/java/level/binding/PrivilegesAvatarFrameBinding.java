/*
 * Binds the avatar-frame privilege section layout: an included title item, a RecyclerView of
 * frames, a check-all text, a subtitle text and two plain views. inflate inflates
 * item_level_privileges_avatar_frame and calls bind. bind looks up the six children in a fixed
 * order. It either constructs the binding with all of them or throws, naming the first one absent.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.level.R;

public final class PrivilegesAvatarFrameBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  /**
   * Nested binding for the include; the include's root is located here by its include id, and its
   * inner views by LevelTitleItemBinding.bind.
   */
  @NonNull public final LevelTitleItemBinding titleItem;

  @NonNull public final RecyclerView avatarFrameList;

  @NonNull public final AppCompatTextView checkAllText;

  @NonNull public final AppCompatTextView subTitleText;

  @NonNull public final View bgView;

  @NonNull public final View placeholderView;

  private PrivilegesAvatarFrameBinding(@NonNull ConstraintLayout root,
      @NonNull LevelTitleItemBinding titleItem, @NonNull RecyclerView avatarFrameList,
      @NonNull AppCompatTextView checkAllText, @NonNull AppCompatTextView subTitleText,
      @NonNull View bgView, @NonNull View placeholderView) {
    this.root = root;
    this.titleItem = titleItem;
    this.avatarFrameList = avatarFrameList;
    this.checkAllText = checkAllText;
    this.subTitleText = subTitleText;
    this.bgView = bgView;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivilegesAvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent's layout parameters apply while the attach
    // decision stays with the flag below.
    View root = inflater.inflate(R.layout.item_level_privileges_avatar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivilegesAvatarFrameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.include_title_item;
      View includeTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleItem == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates from here, and the later ids are then never
      // checked.
      LevelTitleItemBinding titleItem = LevelTitleItemBinding.bind(includeTitleItem);

      id = R.id.rv_level_avatar_frame;
      RecyclerView avatarFrameList = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameList == null) {
        break missingId;
      }

      id = R.id.tv_check_all;
      AppCompatTextView checkAllText = ViewBindings.findChildViewById(rootView, id);
      if (checkAllText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of another type raises ClassCastException
      // here, after all lookups have succeeded.
      return new PrivilegesAvatarFrameBinding((ConstraintLayout) rootView, titleItem, avatarFrameList,
          checkAllText, subTitleText, bgView, viewPlaceholder);
    }
    // id still holds the lookup that broke out. For instance, a layout lacking both tv_sub_title
    // and v_bg reports tv_sub_title, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
