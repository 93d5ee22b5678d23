/*
 * Binds the five required child views of R.layout.item_gift_backpack, whose root is a
 * ConstraintLayout, to final non-null fields. inflate builds the tree and passes its root to bind.
 * bind looks up count, icon, icon_cl, theme_icon and valid_day in that order, then either
 * constructs the binding or throws, naming the first id not found.
 */
package binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.gift.R;

public final class GiftBackpackItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final NetworkImageView icon;

  @NonNull
  public final ConstraintLayout iconCl;

  @NonNull
  public final NetworkImageView themeIcon;

  @NonNull
  public final AppCompatTextView validDay;

  /**
   * Private, so every instance comes from bind after all five lookups have returned views.
   */
  private GiftBackpackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView count, @NonNull NetworkImageView icon,
      @NonNull ConstraintLayout iconCl, @NonNull NetworkImageView themeIcon,
      @NonNull AppCompatTextView validDay) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.iconCl = iconCl;
    this.themeIcon = themeIcon;
    this.validDay = validDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate here, so callers pass parent and attachToParent explicitly; parent may be
   * null only when attachToParent is false, since it is dereferenced to add the root.
   */
  @NonNull
  public static GiftBackpackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, which bind casts to
    // ConstraintLayout, while parent is still used to derive layout params.
    View root = inflater.inflate(R.layout.item_gift_backpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBackpackItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break; the first
      // absent id in this order is the one reported.
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.icon;
      NetworkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_cl;
      ConstraintLayout iconCl = ViewBindings.findChildViewById(rootView, id);
      if (iconCl == null) {
        break missingId;
      }

      id = R.id.theme_icon;
      NetworkImageView themeIcon = ViewBindings.findChildViewById(rootView, id);
      if (themeIcon == null) {
        break missingId;
      }

      id = R.id.valid_day;
      AppCompatTextView validDay = ViewBindings.findChildViewById(rootView, id);
      if (validDay == null) {
        break missingId;
      }

      // The two NetworkImageView and two AppCompatTextView arguments share types, so their order
      // must match the constructor or they would be swapped without a compile error.
      return new GiftBackpackItemBinding((ConstraintLayout) rootView, count, icon, iconCl,
          themeIcon, validDay);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
