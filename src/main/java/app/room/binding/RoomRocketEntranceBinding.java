/*
 * Wraps a layout holding an image, a progress bar and an animation view. An instance is made
 * either by inflate, from layout_room_rocket_entrance, or by bind on a root that already exists.
 * Both paths end in bind, which fails on the first of iv_rocket, progress_bar and svga_rocket that
 * it cannot find.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;
import com.opensource.svgaplayer.WenextSvgaView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class RoomRocketEntranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRocket;

  @NonNull
  public final QMUIProgressBar progressBar;

  /**
   * Typed as the animation view class from the imported player library, so the view with id
   * svga_rocket must be that class or a subclass.
   */
  @NonNull
  public final WenextSvgaView svgaRocket;

  private RoomRocketEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRocket, @NonNull QMUIProgressBar progressBar,
      @NonNull WenextSvgaView svgaRocket) {
    this.rootView = rootView;
    this.ivRocket = ivRocket;
    this.progressBar = progressBar;
    this.svgaRocket = svgaRocket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRocketEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the entrance's own root, which bind expects. Parent only
    // supplies layout params unless attachToParent is true, and in that case it must be non-null.
    View root = inflater.inflate(R.layout.layout_room_rocket_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRocketEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With iv_rocket present and progress_bar absent, the second check breaks and id still
      // equals progress_bar for the report below.
      id = R.id.iv_rocket;
      AppCompatImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      QMUIProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.svga_rocket;
      WenextSvgaView svgaRocket = ViewBindings.findChildViewById(rootView, id);
      if (svgaRocket == null) {
        break missingId;
      }

      // The root is cast last, after all three lookups have succeeded.
      return new RoomRocketEntranceBinding((ConstraintLayout) rootView, ivRocket, progressBar,
          svgaRocket);
    }
    // The int id left by the failed step becomes a readable resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
