/*
 * Gives typed access to the call match screen: a background image, an animation view, a status
 * text and two text-view buttons. inflate builds the tree and passes its root to bind. bind looks
 * up the five views by id in field order and calls the private constructor only after all are
 * found, so every public field is non-null. A missing view makes bind throw with that view's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/** The call match under way (activity_call_match). */
public final class ActivityCallMatchBinding implements ViewBinding {
  /**
   * The root is public as well as returned by getRoot, and both give the same ConstraintLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.lanlatix.frame.image.view.NetworkImageView bg;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svgaIv;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView btnRematch;

  @NonNull
  public final android.widget.TextView btnCancel;

  private ActivityCallMatchBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.lanlatix.frame.image.view.NetworkImageView bg, @NonNull com.opensource.svgaplayer.WenextSvgaView svgaIv, @NonNull android.widget.TextView tvStatus, @NonNull android.widget.TextView btnRematch, @NonNull android.widget.TextView btnCancel) {
    this.rootView = rootView;
    this.bg = bg;
    this.svgaIv = svgaIv;
    this.tvStatus = tvStatus;
    this.btnRematch = btnRematch;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against its type, but the
    // root is not attached here. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_call_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallMatchBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id on that view. For example, if bg, svga_iv and
    // tv_status are found but btn_rematch is not, id is R.id.btn_rematch and btn_cancel is never
    // looked up.
    missingId: {
      id = R.id.bg;
      com.lanlatix.frame.image.view.NetworkImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.svga_iv;
      com.opensource.svgaplayer.WenextSvgaView svgaIv = ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.tv_status;
      android.widget.TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.btn_rematch;
      android.widget.TextView btnRematch = ViewBindings.findChildViewById(rootView, id);
      if (btnRematch == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      android.widget.TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // btnRematch and btnCancel are both TextViews, so swapping them would compile; the argument
      // order must match the constructor. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityCallMatchBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bg, svgaIv, tvStatus, btnRematch, btnCancel);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
