/*
 * Binds the layout_feedback_photo layout into typed references to its two ConstraintLayout
 * containers, a delete ImageView and a NetworkImageView. inflate builds the tree under an optional
 * parent and bind finds the four children by id in the order of the fields, throwing a
 * NullPointerException that names the first one not found.
 */
package app.setting.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.setting.R;

public final class LayoutFeedbackPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final NetworkImageView ivPhoto;

  private LayoutFeedbackPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clPhoto,
      @NonNull ImageView ivDelete, @NonNull NetworkImageView ivPhoto) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clPhoto = clPhoto;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_feedback_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null here or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_add;
      ConstraintLayout clAdd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // A view with id iv_photo of any class other than NetworkImageView or a subclass makes this
      // cast throw ClassCastException.
      NetworkImageView ivPhoto = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new LayoutFeedbackPhotoBinding((ConstraintLayout) rootView, clAdd, clPhoto, ivDelete,
          ivPhoto);
    }
    // Example: when cl_add and cl_photo exist but iv_delete does not, id stops at R.id.iv_delete,
    // iv_photo is not searched, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
