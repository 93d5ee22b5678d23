/*
 * Binds a layout rooted at a ConstraintLayout with seven required children: a nested
 * ConstraintLayout, an AvatarView, two CommonButtons, two AppCompatTextViews and a UserIdView. It
 * shares six child IDs with CustomIdGiveBinding but binds fewer views. It offers only bind, so the
 * caller inflates the view. bind resolves the children in order and either builds the binding or
 * throws for the first missing ID.
 */
package app.backpack2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.module.profile.view.UserIdView;

public final class GiveToIdBinding implements ViewBinding {
     @NonNull
     public final ConstraintLayout root;

     @NonNull
     public final ConstraintLayout giveToLayout;

     @NonNull
     public final AvatarView giveToAvatar;

     @NonNull
     public final CommonButton cancelButton;

     @NonNull
     public final CommonButton confirmButton;

     @NonNull
     public final AppCompatTextView customIdTitle;

     /**
      * Bound as UserIdView, so the view under tv_give_to_id must be that class or a subclass, or
      * the assignment in bind throws ClassCastException.
      */
     @NonNull
     public final UserIdView giveToId;

     @NonNull
     public final AppCompatTextView giveToName;

  /**
   * The constructor is private, so only bind creates instances, and it does so after all seven
   * lookups return non-null.
   */
  private GiveToIdBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout giveToLayout,
      @NonNull AvatarView giveToAvatar, @NonNull CommonButton cancelButton,
      @NonNull CommonButton confirmButton, @NonNull AppCompatTextView customIdTitle,
      @NonNull UserIdView giveToId, @NonNull AppCompatTextView giveToName) {
    this.root = root;
    this.giveToLayout = giveToLayout;
    this.giveToAvatar = giveToAvatar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.customIdTitle = customIdTitle;
    this.giveToId = giveToId;
    this.giveToName = giveToName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GiveToIdBinding bind(@NonNull View view) {
     int id;
    // The lookup order, cl_give_to_id first and tv_give_to_name last, decides which ID is
    // reported. With tvCancel and tvConfirm both absent, only tvCancel is named.
    missingId: {
      id = R.id.cl_give_to_id;
      ConstraintLayout giveToLayout = ViewBindings.findChildViewById(view, R.id.cl_give_to_id);
      if (giveToLayout == null) {
        break missingId;
      }

      id = R.id.iv_give_to_avatar;
      AvatarView giveToAvatar = ViewBindings.findChildViewById(view, R.id.iv_give_to_avatar);
      if (giveToAvatar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CommonButton cancelButton = ViewBindings.findChildViewById(view, R.id.tvCancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CommonButton confirmButton = ViewBindings.findChildViewById(view, R.id.tvConfirm);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_custom_id_title;
      AppCompatTextView customIdTitle = ViewBindings.findChildViewById(view, R.id.tv_custom_id_title);
      if (customIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_give_to_id;
      UserIdView giveToId = ViewBindings.findChildViewById(view, R.id.tv_give_to_id);
      if (giveToId == null) {
        break missingId;
      }

      id = R.id.tv_give_to_name;
      AppCompatTextView giveToName = ViewBindings.findChildViewById(view, R.id.tv_give_to_name);
      if (giveToName == null) {
        break missingId;
      }

      // The cast requires the bound view to be this layout's ConstraintLayout root. Passing a
      // child view instead would throw ClassCastException here, even if every lookup under it
      // succeeded.
      return new GiveToIdBinding((ConstraintLayout) view, giveToLayout, giveToAvatar, cancelButton,
          confirmButton, customIdTitle, giveToId, giveToName);
    }
    // Reached only by a break, so id holds the first ID whose lookup returned null, and its
    // resource name goes into the exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
