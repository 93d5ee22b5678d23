/*
 * Binds a reward dialog view: a ConstraintLayout root with six image views and four text views
 * found by resource ID. Callers supply an already inflated view to bind, since no inflate method
 * exists here. bind checks the ten IDs in a fixed order, stops at the first absent one and throws
 * a NullPointerException naming it. Otherwise it casts the root and hands all views to the private
 * constructor, so every field of a returned instance is non-null.
 */
package roomtask.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.text.WenextTextView;
import com.lanlatix.weparty.roomtask.R;

public final class TaskRewardDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBg2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCoins;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconBg;

  /**
   * This field is typed as WenextTextView rather than AppCompatTextView, so the view under
   * tv_coins_count must be of that class or a subclass.
   */
  @NonNull
  public final WenextTextView tvCoinsCount;

  @NonNull
  public final AppCompatTextView tvOk;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private; bind is its only caller and runs it only after all ten lookups
   * succeed.
   */
  private TaskRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBg2,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCoins,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivIconBg,
      @NonNull WenextTextView tvCoinsCount, @NonNull AppCompatTextView tvOk,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBg2 = ivBg2;
    this.ivClose = ivClose;
    this.ivCoins = ivCoins;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.tvCoinsCount = tvCoinsCount;
    this.tvOk = tvOk;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRewardDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order checked is iv_bg, iv_bg_2, iv_close, iv_coins, iv_icon, iv_icon_bg,
    // tv_coins_count, tv_ok, tv_sub_title, tv_title; a break leaves id on the first missing one,
    // so with iv_close absent the message names iv_close and the remaining seven are skipped.
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      AppCompatImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      AppCompatImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      AppCompatImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.tv_coins_count;
      // The lookup is generic and takes its type from this variable, so a view of another class
      // under this ID throws ClassCastException on assignment instead of producing the
      // missing-view error.
      WenextTextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCount == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is done last, after every child is present, and throws ClassCastException if
      // the dialog root is not a ConstraintLayout.
      return new TaskRewardDialogBinding((ConstraintLayout) rootView, ivBg, ivBg2, ivClose, ivCoins,
          ivIcon, ivIconBg, tvCoinsCount, tvOk, tvSubTitle, tvTitle);
    }
    // The message reports the resource name, not the raw integer, of the ID that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
