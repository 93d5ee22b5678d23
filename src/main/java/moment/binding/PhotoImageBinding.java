/*
 * Wraps the moment photo item layout, whose only view is a NetworkImageView, and exposes it both
 * as root and as photo.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.moment.R;

public final class PhotoImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final NetworkImageView root;

  @NonNull
  public final NetworkImageView photo;

  private PhotoImageBinding(@NonNull NetworkImageView root, @NonNull NetworkImageView photo) {
    this.root = root;
    this.photo = photo;
  }

  @Override
  @NonNull
  public NetworkImageView getRoot() {
    return root;
  }

  @NonNull
  public static PhotoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout parameters; parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_moment_photo_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the photo itself, so root and photo are the same object; a root that is not
    // a NetworkImageView throws ClassCastException.
    NetworkImageView photo = (NetworkImageView) rootView;

    return new PhotoImageBinding((NetworkImageView) rootView, photo);
  }
}
