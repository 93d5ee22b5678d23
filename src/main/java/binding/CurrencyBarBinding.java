/*
 * Wraps an already-built currency bar view. bind checks, in a fixed order, that nine child ids
 * exist under the given root, then packs the found views and the root into a set of final public
 * fields. Only bind creates an instance, so the caller needs a view tree from elsewhere, such as
 * the bottom_operate_layout child that GiftPanelBinding passes in. Any missing child ends the
 * lookup and throws, so a returned binding always has all nine views non-null.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.lanlatix.weparty.gift.R;

public final class CurrencyBarBinding implements ViewBinding {
  /**
   * The same object given to bind, seen as a ConstraintLayout; getRoot returns it unchanged.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout currencyLayout;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView goldArrow;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView goldCount;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView goldIcon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView selectArrow;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView selectCount;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView sendBtn;

  @androidx.annotation.NonNull
  public final LinearLayout sendLayout;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView vipEntrance;

  private CurrencyBarBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull LinearLayout currencyLayout,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView goldArrow,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView goldCount,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView goldIcon,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView selectArrow,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView selectCount,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView sendBtn,
      @androidx.annotation.NonNull LinearLayout sendLayout,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView vipEntrance) {
    this.rootView = rootView;
    this.currencyLayout = currencyLayout;
    this.goldArrow = goldArrow;
    this.goldCount = goldCount;
    this.goldIcon = goldIcon;
    this.selectArrow = selectArrow;
    this.selectCount = selectCount;
    this.sendBtn = sendBtn;
    this.sendLayout = sendLayout;
    this.vipEntrance = vipEntrance;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all nine ids. The search covers
   * only the views under rootView, so an id on rootView itself does not count.
   */
  @androidx.annotation.NonNull
  public static CurrencyBarBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Each result is assigned to its declared type. A view found under the right id but of an
      // incompatible class therefore fails here with ClassCastException rather than with the
      // NullPointerException below.
      id = R.id.currency_layout;
      LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }

      id = R.id.gold_arrow;
      androidx.appcompat.widget.AppCompatImageView goldArrow = ViewBindings.findChildViewById(rootView, id);
      if (goldArrow == null) {
        break missingId;
      }

      id = R.id.gold_count;
      androidx.appcompat.widget.AppCompatTextView goldCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCount == null) {
        break missingId;
      }

      id = R.id.gold_icon;
      androidx.appcompat.widget.AppCompatImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.select_arrow;
      androidx.appcompat.widget.AppCompatImageView selectArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectArrow == null) {
        break missingId;
      }

      id = R.id.select_count;
      androidx.appcompat.widget.AppCompatTextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      // sendBtn is typed as a text view, not a button, so the layout must place an
      // AppCompatTextView or a subclass under send_btn.
      id = R.id.send_btn;
      androidx.appcompat.widget.AppCompatTextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      // vip_entrance is the last check; reaching the constructor below means every earlier lookup
      // returned non-null.
      id = R.id.vip_entrance;
      androidx.appcompat.widget.AppCompatImageView vipEntrance = ViewBindings.findChildViewById(rootView, id);
      if (vipEntrance == null) {
        break missingId;
      }

      return new CurrencyBarBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          currencyLayout, goldArrow, goldCount, goldIcon, selectArrow, selectCount, sendBtn,
          sendLayout, vipEntrance);
    }
    // getResourceName turns the stored int into the full resource name, in the form
    // package:id/entry, so the message names the missing child. If rootView's resources do not
    // know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
