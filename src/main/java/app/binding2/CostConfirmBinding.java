/*
 * Binds the coin icon, cancel and confirm buttons, and cost and tips texts of a layout the caller
 * has already inflated. There is no inflate method, so the caller inflates the view first and
 * passes its root. bind checks the five IDs in order and fails on the first missing one.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;

public final class CostConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final CommonButton cancelButton;

  @NonNull
  public final CommonButton confirmButton;

  @NonNull
  public final AppCompatTextView costText;

  @NonNull
  public final AppCompatTextView tipsText;

  private CostConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coinIcon, @NonNull CommonButton cancelButton,
      @NonNull CommonButton confirmButton, @NonNull AppCompatTextView costText,
      @NonNull AppCompatTextView tipsText) {
    this.rootView = rootView;
    this.coinIcon = coinIcon;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.costText = costText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CostConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_coin, tvCancel, tvConfirm, tv_cost, tv_tips.
    // ViewBindings.findChildViewById searches only the children of rootView, so an ID set on the
    // root itself is not matched.
    missingId: {
      id = R.id.iv_coin;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      CommonButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      CommonButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      AppCompatTextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException after all five lookups succeed.
      return new CostConfirmBinding((ConstraintLayout) rootView, coinIcon, cancelButton,
          confirmButton, costText, tipsText);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null: for example
    // tv_cost, when the first three views exist but the cost text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
