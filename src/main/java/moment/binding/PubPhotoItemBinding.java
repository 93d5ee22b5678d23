/*
 * Binds a photo cell layout whose children are an add button, a photo container, a cancel button
 * and a network image. inflate builds the cell, attaches it to the parent on request, and passes
 * its root to bind. bind resolves the four children in order, stops at the first one it cannot
 * find, and throws with that child's resource name.
 */
package moment.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.moment.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PubPhotoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final NetworkImageView photoView;

  /**
   * Because the constructor is private, instances come only from bind, after every argument has
   * passed its null check.
   */
  private PubPhotoItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView addButton,
      @NonNull ConstraintLayout photoLayout, @NonNull AppCompatImageView cancelButton,
      @NonNull NetworkImageView photoView) {
    this.root = root;
    this.addButton = addButton;
    this.photoLayout = photoLayout;
    this.cancelButton = cancelButton;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PubPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can derive layout params, with no attaching at this
    // step. The add happens below when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_moment_pub_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PubPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent. With both cl_photo
    // and iv_photo missing, the error names cl_photo, because the block stops at the first null.
    missingId: {
      id = R.id.cl_add;
      AppCompatImageView addButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout photoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView cancelButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      NetworkImageView photoView = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new PubPhotoItemBinding((ConstraintLayout) rootView, addButton, photoLayout,
          cancelButton, photoView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
