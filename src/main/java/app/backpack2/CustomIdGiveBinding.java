/*
 * Maps a layout with sixteen required children onto typed fields: three AppCompatEditText inputs,
 * two CommonButton controls, an AvatarView, a UserIdView, two nested ConstraintLayout containers
 * and several text views. Only bind is provided, so the view must come from an inflation done
 * elsewhere. bind walks the IDs in a fixed order, carrying the current one in id. It then either
 * passes all sixteen children plus the cast root to the private constructor or throws for the
 * first ID it cannot find.
 */
package app.backpack2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.module.profile.view.UserIdView;

/**
 * Holds typed references to the children of one inflated layout whose root is a
 * RoundConstraintLayout. Every field is set once and is non-null, because bind throws rather
 * than build an instance when a child is absent.
 */
public final class CustomIdGiveBinding implements ViewBinding {
     @NonNull
     public final RoundConstraintLayout root;

     /**
      * content and giveToUser are bound like any other child, and every later lookup also starts
      * from the root view, so no lookup depends on which container holds a view.
      */
     @NonNull
     public final ConstraintLayout content;

     @NonNull
     public final ConstraintLayout giveToUser;

     @NonNull
     public final AppCompatEditText customIdInput;

     /**
      * Typed as AppCompatTextView, so the view declared under et_enter_custom_id_num must be that
      * class or a subclass, or its assignment in bind throws ClassCastException.
      */
     @NonNull
     public final AppCompatTextView customIdNum;

     @NonNull
     public final AppCompatEditText giveIdInput;

     @NonNull
     public final AppCompatTextView giveIdNum;

     @NonNull
     public final AppCompatEditText otherIdInput;

     @NonNull
     public final AvatarView giveToAvatar;

     /**
      * Typed as plain View, so any widget declared under iv_header satisfies the binding.
      */
     @NonNull
     public final View header;

     @NonNull
     public final CommonButton cancelButton;

     @NonNull
     public final CommonButton confirmButton;

     @NonNull
     public final AppCompatTextView customIdTitle;

     @NonNull
     public final AppCompatTextView customSend;

     /**
      * Here tv_give_to_id is bound as an AppCompatTextView, whereas GiveToIdBinding binds the same
      * ID as a UserIdView. Each binding's type must match the view declared in its own layout.
      */
     @NonNull
     public final AppCompatTextView giveToId;

     @NonNull
     public final AppCompatTextView giveToName;

     /**
      * Bound from tv_id, the last lookup in bind, so it is checked only after every other child
      * has been found.
      */
     @NonNull
     public final UserIdView userId;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private CustomIdGiveBinding(@NonNull RoundConstraintLayout root,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout giveToUser,
      @NonNull AppCompatEditText customIdInput, @NonNull AppCompatTextView customIdNum,
      @NonNull AppCompatEditText giveIdInput, @NonNull AppCompatTextView giveIdNum,
      @NonNull AppCompatEditText otherIdInput, @NonNull AvatarView giveToAvatar,
      @NonNull View header, @NonNull CommonButton cancelButton,
      @NonNull CommonButton confirmButton, @NonNull AppCompatTextView customIdTitle,
      @NonNull AppCompatTextView customSend, @NonNull AppCompatTextView giveToId,
      @NonNull AppCompatTextView giveToName, @NonNull UserIdView userId) {
    this.root = root;
    this.content = content;
    this.giveToUser = giveToUser;
    this.customIdInput = customIdInput;
    this.customIdNum = customIdNum;
    this.giveIdInput = giveIdInput;
    this.giveIdNum = giveIdNum;
    this.otherIdInput = otherIdInput;
    this.giveToAvatar = giveToAvatar;
    this.header = header;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.customIdTitle = customIdTitle;
    this.customSend = customSend;
    this.giveToId = giveToId;
    this.giveToName = giveToName;
    this.userId = userId;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomIdGiveBinding bind(@NonNull View view) {
     int id;
    // id is reassigned before each lookup so that leaving the block by break keeps the failed ID.
    // For example, if every view up to tvCancel is found but tvConfirm is not, id equals
    // R.id.tvConfirm and the message ends in id/tvConfirm.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout content = ViewBindings.findChildViewById(view, R.id.cl_content);
      if (content == null) {
        break missingId;
      }

      id = R.id.cl_give_to_user;
      ConstraintLayout giveToUser = ViewBindings.findChildViewById(view, R.id.cl_give_to_user);
      if (giveToUser == null) {
        break missingId;
      }

      id = R.id.et_enter_custom_id;
      // The generic lookup infers its type from this assignment. A view of a different class under
      // this ID fails here with ClassCastException, not with the missing-view exception.
      AppCompatEditText customIdInput = ViewBindings.findChildViewById(view, R.id.et_enter_custom_id);
      if (customIdInput == null) {
        break missingId;
      }

      id = R.id.et_enter_custom_id_num;
      AppCompatTextView customIdNum = ViewBindings.findChildViewById(view, R.id.et_enter_custom_id_num);
      if (customIdNum == null) {
        break missingId;
      }

      id = R.id.et_give_id;
      AppCompatEditText giveIdInput = ViewBindings.findChildViewById(view, R.id.et_give_id);
      if (giveIdInput == null) {
        break missingId;
      }

      id = R.id.et_give_id_num;
      AppCompatTextView giveIdNum = ViewBindings.findChildViewById(view, R.id.et_give_id_num);
      if (giveIdNum == null) {
        break missingId;
      }

      id = R.id.et_other_id;
      AppCompatEditText otherIdInput = ViewBindings.findChildViewById(view, R.id.et_other_id);
      if (otherIdInput == null) {
        break missingId;
      }

      id = R.id.iv_give_to_avatar;
      AvatarView giveToAvatar = ViewBindings.findChildViewById(view, R.id.iv_give_to_avatar);
      if (giveToAvatar == null) {
        break missingId;
      }

      id = R.id.iv_header;
      View header = ViewBindings.findChildViewById(view, R.id.iv_header);
      if (header == null) {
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

      id = R.id.tv_custom_send;
      AppCompatTextView customSend = ViewBindings.findChildViewById(view, R.id.tv_custom_send);
      if (customSend == null) {
        break missingId;
      }

      id = R.id.tv_give_to_id;
      AppCompatTextView giveToId = ViewBindings.findChildViewById(view, R.id.tv_give_to_id);
      if (giveToId == null) {
        break missingId;
      }

      id = R.id.tv_give_to_name;
      AppCompatTextView giveToName = ViewBindings.findChildViewById(view, R.id.tv_give_to_name);
      if (giveToName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      UserIdView userId = ViewBindings.findChildViewById(view, R.id.tv_id);
      if (userId == null) {
        break missingId;
      }

      // The root cast happens last, after all sixteen lookups. A root that is not a
      // RoundConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new CustomIdGiveBinding((RoundConstraintLayout) view, content, giveToUser,
          customIdInput, customIdNum, giveIdInput, giveIdNum, otherIdInput, giveToAvatar, header,
          cancelButton, confirmButton, customIdTitle, customSend, giveToId, giveToName, userId);
    }
    // Runs only after a break; getResourceName turns the numeric ID into a package:id/name string,
    // and the NullPointerException carries it.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
