/*
 * Binds a customized car user view: inflate builds the layout and hands its root to bind. bind
 * finds six child views (an inner ConstraintLayout, the avatar, a frame image, a frame animation
 * view, a name background image and the name text) and casts the root to ConstraintLayout. Lookups
 * run in a fixed order and stop at the first that fails, so a missing view is reported by its own
 * ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.WeAnimView;

import com.lanlatix.weparty.R;

/** Holds the views of layout_car_customized_user_view: a customized car's rider, the avatar in its frame (an image or an animation) and the name on its background. */
public final class CarCustomizedUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout afCl;

  @NonNull
  public final AvatarView avatarIv;

  @NonNull
  public final NetworkImageView avatarFrameIv;

  @NonNull
  public final WeAnimView avatarFrameSvga;

  @NonNull
  public final NetworkImageView nameBgIv;

  @NonNull
  public final AppCompatTextView nameTv;

  private CarCustomizedUserViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout afCl, @NonNull AvatarView avatarIv, @NonNull NetworkImageView avatarFrameIv, @NonNull WeAnimView avatarFrameSvga, @NonNull NetworkImageView nameBgIv, @NonNull AppCompatTextView nameTv) {
    this.rootView = rootView;
    this.afCl = afCl;
    this.avatarIv = avatarIv;
    this.avatarFrameIv = avatarFrameIv;
    this.avatarFrameSvga = avatarFrameSvga;
    this.nameBgIv = nameBgIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarCustomizedUserViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. The add is done by hand below, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_car_customized_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarCustomizedUserViewBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so on a break it holds the ID that was not found. If
    // af_cl and avatar_iv are found but avatar_frame_iv is not, the checks end there and the
    // message names avatar_frame_iv; the three views after it are never searched.
    missingId: {
      id = R.id.af_cl;
      ConstraintLayout afCl = ViewBindings.findChildViewById(rootView, id);
      if (afCl == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      AvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_frame_iv;
      NetworkImageView avatarFrameIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameIv == null) {
        break missingId;
      }

      id = R.id.avatar_frame_svga;
      WeAnimView avatarFrameSvga = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameSvga == null) {
        break missingId;
      }

      id = R.id.name_bg_iv;
      NetworkImageView nameBgIv = ViewBindings.findChildViewById(rootView, id);
      if (nameBgIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast runs only after all six views are found, and it throws ClassCastException if the
      // root is another view type.
      return new CarCustomizedUserViewBinding((ConstraintLayout) rootView, afCl, avatarIv, avatarFrameIv, avatarFrameSvga, nameBgIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
