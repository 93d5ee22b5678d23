/*
 * Gives typed access to the grab-reward layout: the root plus eleven child views, including a
 * list, several text views, a network image and two inner ConstraintLayouts. bind searches for
 * each id in the order the fields are declared and stops at the first one absent. Only if all are
 * present does it build the binding through the private constructor. Instances come only from bind
 * on a view tree built elsewhere, and each field is final and set once.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.lanlatix.weparty.gift.R;

public final class GrabRewardDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeBtn;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView grabFinishTv;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView grabListRv;

  /**
   * Typed as plain View, so any view class under line1 is accepted; only its presence is checked.
   */
  @androidx.annotation.NonNull
  public final View line1;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout myRewardCl;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView myRewardTitle;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView receiveDetailTv;

  /**
   * rewardDialogCl is a child found by id and is a different object from rootView, even though
   * both are ConstraintLayouts.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rewardDialogCl;

  @androidx.annotation.NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView rewardIv;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView rewardValueTv;

  @androidx.annotation.NonNull
  public final com.lanlatix.weparty.commonui.text.StrokeTextView titleTv;

  private GrabRewardDialogBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView closeBtn,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView grabFinishTv,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView grabListRv,
      @androidx.annotation.NonNull View line1,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout myRewardCl,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView myRewardTitle,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView receiveDetailTv,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rewardDialogCl,
      @androidx.annotation.NonNull com.lanlatix.frame.image.view.NetworkImageView rewardIv,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView rewardValueTv,
      @androidx.annotation.NonNull com.lanlatix.weparty.commonui.text.StrokeTextView titleTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.grabFinishTv = grabFinishTv;
    this.grabListRv = grabListRv;
    this.line1 = line1;
    this.myRewardCl = myRewardCl;
    this.myRewardTitle = myRewardTitle;
    this.receiveDetailTv = receiveDetailTv;
    this.rewardDialogCl = rewardDialogCl;
    this.rewardIv = rewardIv;
    this.rewardValueTv = rewardValueTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the same rootView held by this binding, for callers that use the binding through
   * ViewBinding.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView or
   * a found view has an unexpected class. On success every field is non-null.
   */
  @androidx.annotation.NonNull
  public static GrabRewardDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close_btn;
      androidx.appcompat.widget.AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.grab_finish_tv;
      androidx.appcompat.widget.AppCompatTextView grabFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (grabFinishTv == null) {
        break missingId;
      }

      // grabListRv is stored exactly as found; this binding sets no adapter or layout manager on
      // it, so callers must configure the list.
      id = R.id.grab_list_rv;
      androidx.recyclerview.widget.RecyclerView grabListRv = ViewBindings.findChildViewById(rootView, id);
      if (grabListRv == null) {
        break missingId;
      }

      // Reaching this step means close_btn, grab_finish_tv and grab_list_rv were all found. If
      // line1 is absent, the message names line1 and the seven later ids are never searched.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.my_reward_cl;
      androidx.constraintlayout.widget.ConstraintLayout myRewardCl = ViewBindings.findChildViewById(rootView, id);
      if (myRewardCl == null) {
        break missingId;
      }

      id = R.id.my_reward_title;
      androidx.appcompat.widget.AppCompatTextView myRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (myRewardTitle == null) {
        break missingId;
      }

      id = R.id.receive_detail_tv;
      androidx.appcompat.widget.AppCompatTextView receiveDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveDetailTv == null) {
        break missingId;
      }

      id = R.id.reward_dialog_cl;
      androidx.constraintlayout.widget.ConstraintLayout rewardDialogCl = ViewBindings.findChildViewById(rootView, id);
      if (rewardDialogCl == null) {
        break missingId;
      }

      id = R.id.reward_iv;
      com.lanlatix.frame.image.view.NetworkImageView rewardIv = ViewBindings.findChildViewById(rootView, id);
      if (rewardIv == null) {
        break missingId;
      }

      id = R.id.reward_value_tv;
      androidx.appcompat.widget.AppCompatTextView rewardValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rewardValueTv == null) {
        break missingId;
      }

      // The view under title_tv must be the stroke text view class or a subclass for this
      // assignment to succeed.
      id = R.id.title_tv;
      com.lanlatix.weparty.commonui.text.StrokeTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, so swapping two
      // AppCompatTextView arguments such as grabFinishTv and myRewardTitle would still compile but
      // bind the wrong views.
      return new GrabRewardDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          closeBtn, grabFinishTv, grabListRv, line1, myRewardCl, myRewardTitle, receiveDetailTv,
          rewardDialogCl, rewardIv, rewardValueTv, titleTv);
    }
    // The int left in id is the one whose lookup failed; getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
