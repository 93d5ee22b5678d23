/*
 * Binds a ConstraintLayout root inflated from R.layout.upgradeable_gift_item to six children: an
 * image, a marquee text view, two TextViews and two plain Views. The short inflate overload
 * delegates to the full one, which inflates and then hands the root to bind. bind resolves the
 * children in declaration order and throws at the first missing one. Two fields take IDs that
 * differ from their names, which matters when renaming IDs in the layout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of upgradeable_gift_item: one gift of an upgradeable group, its picture, name, price and level, its lock and its selected background.
 */
public final class UpgradeableGiftItemBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView giftPreview;

  @NonNull
  public final com.lanlatix.weparty.commonui.game.MarqueeGameTextView giftName;

  /**
   * Looked up by R.id.gift_price.
   */
  @NonNull
  public final android.widget.TextView price;

  /**
   * Looked up by R.id.gift_level.
   */
  @NonNull
  public final android.widget.TextView level;

  /**
   * Held only as a View, so only View members can be used on it without a cast.
   */
  @NonNull
  public final android.view.View viewUpgradeableLock;

  @NonNull
  public final android.view.View viewSelectedBg;

  private UpgradeableGiftItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.lanlatix.frame.image.view.NetworkImageView giftPreview, @NonNull com.lanlatix.weparty.commonui.game.MarqueeGameTextView giftName, @NonNull android.widget.TextView price, @NonNull android.widget.TextView level, @NonNull android.view.View viewUpgradeableLock, @NonNull android.view.View viewSelectedBg) {
    this.rootView = rootView;
    this.giftPreview = giftPreview;
    this.giftName = giftName;
    this.price = price;
    this.level = level;
    this.viewUpgradeableLock = viewUpgradeableLock;
    this.viewSelectedBg = viewSelectedBg;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the full overload with a null parent and no attaching.
   */
  @NonNull
  public static UpgradeableGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeableGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the inflater never attaches the root. addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.upgradeable_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeableGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup breaks out, the throw reports that
    // view's ID. Lookups stop at the first miss.
    missingId: {
      id = R.id.gift_preview;
      com.lanlatix.frame.image.view.NetworkImageView giftPreview = ViewBindings.findChildViewById(rootView, id);
      if (giftPreview == null) {
        break missingId;
      }

      id = R.id.gift_name;
      com.lanlatix.weparty.commonui.game.MarqueeGameTextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      // The price field comes from gift_price, so renaming this ID in the layout changes which
      // view the price field holds.
      id = R.id.gift_price;
      android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.gift_level;
      android.widget.TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      // Example: if view_upgradeable_lock is missing, the four lookups above succeeded, id equals
      // R.id.view_upgradeable_lock and the exception names it.
      id = R.id.view_upgradeable_lock;
      android.view.View viewUpgradeableLock = ViewBindings.findChildViewById(rootView, id);
      if (viewUpgradeableLock == null) {
        break missingId;
      }

      id = R.id.view_selected_bg;
      android.view.View viewSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UpgradeableGiftItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, giftPreview, giftName, price, level, viewUpgradeableLock, viewSelectedBg);
    }
    // The message ends with the ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
