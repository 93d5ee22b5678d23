/*
 * Holds typed references to a ConstraintLayout root and the four children found under it by
 * resource id. The static bind method looks each child up in a fixed order and stops at the first
 * one that is absent, then throws naming that id's resource. Only when all four are found does it
 * cast the root and build the immutable holder that getRoot exposes.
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

public final class CpLockItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCpLock;

  @NonNull
  public final NetworkImageView ivIcon;

  @NonNull
  public final AppCompatImageView tvCp;

  @NonNull
  public final View vBg;

  /**
   * Private, so instances come only from bind, which makes sure every field is non-null.
   */
  private CpLockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCpLock, @NonNull NetworkImageView ivIcon,
      @NonNull AppCompatImageView tvCp, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivCpLock = ivCpLock;
    this.ivIcon = ivIcon;
    this.tvCp = tvCp;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLockItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Ids are checked in the order iv_cp_lock, iv_icon, tv_cp, v_bg; if iv_icon is absent, id
    // still holds R.id.iv_icon when the break lands below.
    missingId: {
      id = R.id.iv_cp_lock;
      AppCompatImageView ivCpLock = ViewBindings.findChildViewById(rootView, id);
      if (ivCpLock == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      NetworkImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cp;
      AppCompatImageView tvCp = ViewBindings.findChildViewById(rootView, id);
      if (tvCp == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new CpLockItemBinding((ConstraintLayout) rootView, ivCpLock, ivIcon, tvCp, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
