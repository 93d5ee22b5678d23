/*
 * Binds a gift item layout: the root plus twelve child views for content, preview, price,
 * selection and combo widgets. inflate builds item_normal_gift and calls bind, which searches for
 * each id in declared order and throws at the first one absent, so a returned binding holds every
 * child. Showing or hiding these views is left to callers; this code only finds them and stores
 * them.
 */
package binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.gift.R;
import com.lanlatix.weparty.module.gift.view.SendGiftComboView;

public final class NormalGiftItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  /**
   * comboMask and viewUpgradeableLock are plain View fields, so only their ids must exist, not a
   * particular view class.
   */
  @androidx.annotation.NonNull
  public final View comboMask;

  @androidx.annotation.NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView cornerMark;

  @androidx.annotation.NonNull
  public final EffectPreviewView giftPreview;

  @androidx.annotation.NonNull
  public final RoundConstraintLayout giftPreviewContainer;

  @androidx.annotation.NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView icon;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView isNewGift;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSelected;

  /**
   * A marquee text view here, while ItemRechargeBinding reads the same name id as
   * AppCompatTextView. Each layout decides which class sits under that id, and a mismatch fails
   * the assignment in bind.
   */
  @androidx.annotation.NonNull
  public final com.lanlatix.weparty.commonui.widget.MarqueeTextView name;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView price;

  @androidx.annotation.NonNull
  public final SendGiftComboView sendGiftComboView;

  @androidx.annotation.NonNull
  public final View viewUpgradeableLock;

  private NormalGiftItemBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clContent,
      @androidx.annotation.NonNull View comboMask,
      @androidx.annotation.NonNull com.lanlatix.frame.image.view.NetworkImageView cornerMark,
      @androidx.annotation.NonNull EffectPreviewView giftPreview,
      @androidx.annotation.NonNull RoundConstraintLayout giftPreviewContainer,
      @androidx.annotation.NonNull com.lanlatix.frame.image.view.NetworkImageView icon,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView isNewGift,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView ivSelected,
      @androidx.annotation.NonNull com.lanlatix.weparty.commonui.widget.MarqueeTextView name,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView price,
      @androidx.annotation.NonNull SendGiftComboView sendGiftComboView,
      @androidx.annotation.NonNull View viewUpgradeableLock) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.comboMask = comboMask;
    this.cornerMark = cornerMark;
    this.giftPreview = giftPreview;
    this.giftPreviewContainer = giftPreviewContainer;
    this.icon = icon;
    this.isNewGift = isNewGift;
    this.ivSelected = ivSelected;
    this.name = name;
    this.price = price;
    this.sendGiftComboView = sendGiftComboView;
    this.viewUpgradeableLock = viewUpgradeableLock;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static NormalGiftItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent can still supply layout params. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_normal_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or wrongly typed child makes bind throw, possibly after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. An id on rootView itself is not matched, since the search
   * covers only its descendants.
   */
  @androidx.annotation.NonNull
  public static NormalGiftItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_content;
      androidx.constraintlayout.widget.ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.combo_mask;
      View comboMask = ViewBindings.findChildViewById(rootView, id);
      if (comboMask == null) {
        break missingId;
      }

      id = R.id.corner_mark;
      com.lanlatix.frame.image.view.NetworkImageView cornerMark = ViewBindings.findChildViewById(rootView, id);
      if (cornerMark == null) {
        break missingId;
      }

      // giftPreview and giftPreviewContainer are found by separate ids; the search does not check
      // that one holds the other.
      id = R.id.gift_preview;
      EffectPreviewView giftPreview = ViewBindings.findChildViewById(rootView, id);
      if (giftPreview == null) {
        break missingId;
      }

      id = R.id.gift_preview_container;
      RoundConstraintLayout giftPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftPreviewContainer == null) {
        break missingId;
      }

      // icon shares its id with ItemRechargeBinding's icon. Each lookup is limited to its own
      // rootView, so the two layouts do not clash.
      id = R.id.icon;
      com.lanlatix.frame.image.view.NetworkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.is_new_gift;
      androidx.appcompat.widget.AppCompatImageView isNewGift = ViewBindings.findChildViewById(rootView, id);
      if (isNewGift == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      androidx.appcompat.widget.AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.name;
      com.lanlatix.weparty.commonui.widget.MarqueeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      androidx.appcompat.widget.AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Example: if the first ten lookups succeed and send_gift_combo_view is absent, id holds
      // R.id.send_gift_combo_view when the block is left. The message then names it, and
      // view_upgradeable_lock is never searched.
      id = R.id.send_gift_combo_view;
      SendGiftComboView sendGiftComboView = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftComboView == null) {
        break missingId;
      }

      id = R.id.view_upgradeable_lock;
      View viewUpgradeableLock = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeableLock == null) {
        break missingId;
      }

      // The thirteen arguments follow the field order. Several share a type, such as icon and
      // cornerMark, so swapping them would compile but bind the wrong views.
      return new NormalGiftItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          clContent, comboMask, cornerMark, giftPreview, giftPreviewContainer, icon, isNewGift,
          ivSelected, name, price, sendGiftComboView, viewUpgradeableLock);
    }
    // The message uses the resource name from getResourceName, so it shows the layout id by name
    // rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
