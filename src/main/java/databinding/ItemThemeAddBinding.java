/*
 * Binds the item_theme_add layout: an add icon and a mask view under a ConstraintLayout root. Both
 * inflate overloads end in bind, which finds the two children by ID in order. bind builds the
 * binding only when both are found, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/**
 * Holds the views of item_theme_add: the card that uploads a theme, and its mask while uploading is not allowed.
 */
public final class ItemThemeAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addIcon;

  /**
   * Typed as plain View, so callers get only View methods on the mask, such as visibility or click
   * handling.
   */
  @NonNull
  public final View disableMask;

  private ItemThemeAddBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView addIcon, @NonNull View disableMask) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.disableMask = disableMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Adding happens on the next line when
    // attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_theme_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeAddBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // add_icon is searched first, so if both children are absent the exception names add_icon and
    // disable_mask is never looked up.
    missingId: {
      id = R.id.add_icon;
      AppCompatImageView addIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.disable_mask;
      View disableMask = (View) ViewBindings.findChildViewById(rootView, id);
      if (disableMask == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemThemeAddBinding((ConstraintLayout) rootView, addIcon, disableMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
