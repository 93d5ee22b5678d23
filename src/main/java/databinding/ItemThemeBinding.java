/*
 * Binds the item_theme layout: a network image, a level label, a status container with its text,
 * and a mask view, all under a ConstraintLayout root. Callers reach bind through either inflate
 * overload or directly with an inflated view. bind looks the five children up in a fixed order and
 * passes them to the private constructor. It stops with a NullPointerException at the first ID
 * that has no view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

/**
 * Holds the views of item_theme: a love house theme's picture, its level, its use status and the mask of a theme the couple's level is below.
 */
public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView ivTheme;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final FrameLayout statusBg;

  @NonNull
  public final AppCompatTextView tvUseStatus;

  /**
   * Shares the disable_mask ID name with item_theme_add. Each binding searches only below its own
   * root, so the two never pick up each other's mask.
   */
  @NonNull
  public final View disableMask;

  private ItemThemeBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView ivTheme, @NonNull AppCompatTextView tvLevel, @NonNull FrameLayout statusBg, @NonNull AppCompatTextView tvUseStatus, @NonNull View disableMask) {
    this.rootView = rootView;
    this.ivTheme = ivTheme;
    this.tvLevel = tvLevel;
    this.statusBg = statusBg;
    this.tvUseStatus = tvUseStatus;
    this.disableMask = disableMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The add below runs just when attachToParent is
    // true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Each step sets id before its lookup so the code after the block can name it. If status_bg is
    // absent, tv_use_status and disable_mask are not searched and the message names status_bg.
    missingId: {
      id = R.id.iv_theme;
      NetworkImageView ivTheme = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.status_bg;
      // The cast runs after the null check is skipped over, so a status_bg that exists but is not
      // a FrameLayout throws a ClassCastException rather than the NullPointerException.
      FrameLayout statusBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = R.id.tv_use_status;
      AppCompatTextView tvUseStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUseStatus == null) {
        break missingId;
      }

      id = R.id.disable_mask;
      View disableMask = (View) ViewBindings.findChildViewById(rootView, id);
      if (disableMask == null) {
        break missingId;
      }

      // All five views are known non-null here, matching the NonNull annotations on the fields.
      return new ItemThemeBinding((ConstraintLayout) rootView, ivTheme, tvLevel, statusBg, tvUseStatus, disableMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
