/*
 * Wraps one inflated layout_black_list row and holds typed references to its avatar, remove icon
 * and name text, so callers need no findViewById calls. inflate builds the view tree and hands it
 * to bind. bind looks up each required child by ID and either returns a fully populated instance
 * or throws. All references are fixed at construction, so an instance only refers to the view tree
 * it was bound from.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.setting.R;

public final class BlackListItemBinding implements ViewBinding {

  /**
   * This is the object getRoot returns; bind casts the passed root to ConstraintLayout, so a root
   * of another type throws ClassCastException.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AvatarView avatar;

  @NonNull public final ImageView removeIcon;

  @NonNull public final AppCompatTextView nameText;

  private BlackListItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull ImageView removeIcon, @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.removeIcon = removeIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so here the parent only supplies
    // layout params; the view is added by hand below, which avoids adding it twice.
    View root = inflater.inflate(R.layout.layout_black_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the first
    // missing view; with both iv_remove and tv_name absent, the message reports iv_remove.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView removeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new BlackListItemBinding((ConstraintLayout) rootView, avatar, removeIcon, nameText);
    }
    // getResourceName returns the full package:id/entry form, so the message ends in something
    // like id/tv_name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
