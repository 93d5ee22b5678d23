/*
 * Binds layout_profile_me_list_item, whose views are inflated straight into a caller-given parent
 * instead of under a root of their own. inflate adds the views to parent and then binds parent
 * itself, so parent becomes the holder's root. bind finds seven children, from the content layout
 * to the two tip images, and builds the holder only when every one is present.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.profile.R;
import com.lanlatix.weparty.widget.skin.SkinView;

public final class MeListItemBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent or view the caller passes, not a view
   * from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout accessoryView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final SkinView imageView;

  @NonNull
  public final GameTextView textView;

  @NonNull
  public final AppCompatImageView tipsDot;

  @NonNull
  public final AppCompatImageView tipsNew;

  private MeListItemBinding(@NonNull View rootView, @NonNull FrameLayout accessoryView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView detailText,
      @NonNull SkinView imageView, @NonNull GameTextView textView,
      @NonNull AppCompatImageView tipsDot, @NonNull AppCompatImageView tipsNew) {
    this.rootView = rootView;
    this.accessoryView = accessoryView;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.imageView = imageView;
    this.textView = textView;
    this.tipsDot = tipsDot;
    this.tipsNew = tipsNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are attached to it. The check fails early with
    // the name "parent" instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root. The result is ignored because parent
    // is bound next, and each call on the same parent adds another copy of the views.
    inflater.inflate(R.layout.layout_profile_me_list_item, parent);
    // Binding parent means the child lookups search everything under parent, not only the views
    // just added.
    return bind(parent);
  }

  @NonNull
  public static MeListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // cl_new is stored as contentLayout and is checked first, so it is reported when missing.
      id = R.id.cl_new;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.group_list_item_accessoryView;
      FrameLayout accessoryView = ViewBindings.findChildViewById(rootView, id);
      if (accessoryView == null) {
        break missingId;
      }

      id = R.id.group_list_item_detailTextView;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.group_list_item_imageView;
      SkinView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.group_list_item_textView;
      GameTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.group_list_item_tips_dot;
      AppCompatImageView tipsDot = ViewBindings.findChildViewById(rootView, id);
      if (tipsDot == null) {
        break missingId;
      }

      id = R.id.group_list_item_tips_new;
      AppCompatImageView tipsNew = ViewBindings.findChildViewById(rootView, id);
      if (tipsNew == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type works as root as long as all seven
      // children are found.
      return new MeListItemBinding(rootView, accessoryView, contentLayout, detailText, imageView,
          textView, tipsDot, tipsNew);
    }
    // If rootView has no resources matching the id, getResourceName throws its own exception
    // instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
