/*
 * Holds typed references to the six views of a badge item, built by bind from an already inflated
 * root. bind looks up each child by id in a fixed order and stops at the first one that is
 * missing, throwing with that id's resource name. Only when all five children are found does it
 * cast the root to ConstraintLayout and call the private constructor, so every field of a built
 * binding is non-null.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.room.R;

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgSelected;

  @NonNull
  public final NetworkImageView icon;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final AppCompatImageView svip;

  @NonNull
  public final AppCompatImageView cp;

  /**
   * Private, so bind is the only way to build one; it stores the views as given without checking
   * them.
   */
  private BadgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bgSelected, @NonNull NetworkImageView icon,
      @NonNull AppCompatImageView lock, @NonNull AppCompatImageView svip,
      @NonNull AppCompatImageView cp) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.icon = icon;
    this.lock = lock;
    this.svip = svip;
    this.cp = cp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that view, so the code
    // after it can name the missing one. Example: if iv_bg_selected and iv_icon are present but
    // iv_lock is absent, id is R.id.iv_lock at the break, and svip and cp are never searched.
    missingId: {
      id = R.id.iv_bg_selected;
      AppCompatImageView bgSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      NetworkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      AppCompatImageView svip = ViewBindings.findChildViewById(rootView, id);
      if (svip == null) {
        break missingId;
      }

      id = R.id.tv_cp;
      AppCompatImageView cp = ViewBindings.findChildViewById(rootView, id);
      if (cp == null) {
        break missingId;
      }

      return new BadgeItemBinding((ConstraintLayout) rootView, bgSelected, icon, lock, svip, cp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
