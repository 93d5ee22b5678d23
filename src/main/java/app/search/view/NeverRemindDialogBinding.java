/*
 * Holds typed references to the views of a dialog layout: an image, a message text, a second text
 * and two buttons, all under a ConstraintLayout root. Instances come only from the static bind
 * method. It runs on a view that has already been inflated, looks up each child by id, and either
 * returns a binding with every field filled or throws a NullPointerException naming the first id
 * it could not find.
 */
package app.search.view;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.search.R;

public final class NeverRemindDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNeverRemind;

  @NonNull
  public final CommonButton tvCancel;

  @NonNull
  public final CommonButton tvConfirm;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNeverRemind;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * reference for null. The fields are final and are set only here.
   */
  private NeverRemindDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNeverRemind, @NonNull CommonButton tvCancel,
      @NonNull CommonButton tvConfirm, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvNeverRemind) {
    this.rootView = rootView;
    this.ivNeverRemind = ivNeverRemind;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvNeverRemind = tvNeverRemind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeverRemindDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in a fixed order, so when several views are missing only the first is
    // reported. For example, if tvCancel and tvMessage are both absent, id still holds
    // R.id.tvCancel at the break, and the message names that resource.
    missingId: {
      id = R.id.iv_never_remind;
      // findChildViewById returns null when rootView is not a ViewGroup, so such a root fails at
      // this first lookup. It searches only below the root's children and never matches the root
      // itself.
      AppCompatImageView ivNeverRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivNeverRemind == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CommonButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CommonButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_never_remind;
      AppCompatTextView tvNeverRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverRemind == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException even after all five children were found.
      return new NeverRemindDialogBinding((ConstraintLayout) rootView, ivNeverRemind, tvCancel,
          tvConfirm, tvMessage, tvNeverRemind);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
