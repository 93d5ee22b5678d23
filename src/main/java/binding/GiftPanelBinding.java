/*
 * Binds the gift panel: its root, a fragment container, and a currency bar whose own children are
 * bound by nesting CurrencyBarBinding. bind checks bottom_operate_layout first, delegates that
 * subtree, then checks gift_panel_fcv, so a failure inside the bar stops the whole bind.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import com.lanlatix.weparty.gift.R;

public final class GiftPanelBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot is the view found under
   * bottom_operate_layout.
   */
  @androidx.annotation.NonNull
  public final CurrencyBarBinding bottomOperateLayout;

  @androidx.annotation.NonNull
  public final androidx.fragment.app.FragmentContainerView giftPanelFcv;

  private GiftPanelBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull CurrencyBarBinding bottomOperateLayout,
      @androidx.annotation.NonNull androidx.fragment.app.FragmentContainerView giftPanelFcv) {
    this.rootView = rootView;
    this.bottomOperateLayout = bottomOperateLayout;
    this.giftPanelFcv = giftPanelFcv;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GiftPanelBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_operate_layout;
      View bottomOperateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOperateLayout == null) {
        break missingId;
      }
      // If the bar lacks one of its nine children, the exception comes from this call and names
      // that child, not bottom_operate_layout. In that case gift_panel_fcv is never looked up.
      CurrencyBarBinding binding_bottomOperateLayout = CurrencyBarBinding.bind(bottomOperateLayout);

      id = R.id.gift_panel_fcv;
      androidx.fragment.app.FragmentContainerView giftPanelFcv = ViewBindings.findChildViewById(rootView, id);
      if (giftPanelFcv == null) {
        break missingId;
      }

      return new GiftPanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          binding_bottomOperateLayout, giftPanelFcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
