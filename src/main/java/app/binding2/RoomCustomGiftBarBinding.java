/*
 * Wraps an already-inflated ConstraintLayout and looks up two RoomCustomizeGiftHeaderBar children
 * by id, so callers get typed fields instead of repeated findViewById calls. bind resolves each id
 * in order, and the first one not found stops the lookup and becomes the id reported in the thrown
 * exception.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.module.gift.header.RoomCustomizeGiftHeaderBar;

/**
 * A view binding for a layout holding {@code R.id.cpCustomGiftBar} and {@code R.id.customGiftBar}.
 */
public final class RoomCustomGiftBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoomCustomizeGiftHeaderBar bar;

  @NonNull
  public final RoomCustomizeGiftHeaderBar customGiftBar;

  private RoomCustomGiftBarBinding(@NonNull ConstraintLayout root,
      @NonNull RoomCustomizeGiftHeaderBar bar,
      @NonNull RoomCustomizeGiftHeaderBar customGiftBar) {
    this.root = root;
    this.bar = bar;
    this.customGiftBar = customGiftBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomCustomGiftBarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and leaves id holding the
    // first lookup that failed.
    missingId: {
      id = R.id.cpCustomGiftBar;
      RoomCustomizeGiftHeaderBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.customGiftBar;
      RoomCustomizeGiftHeaderBar customGiftBar = ViewBindings.findChildViewById(rootView, id);
      if (customGiftBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when both
      // children were found.
      return new RoomCustomGiftBarBinding((ConstraintLayout) rootView, bar, customGiftBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
