/*
 * Binds the item_message_image_in layout, whose ConstraintLayout root holds an AvatarView, a
 * NetworkImageView and a time-line text view. inflate builds the tree and hands it to bind. bind
 * finds the three children in order and throws, naming the first one missing, so a returned
 * binding never has a null field.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.message.R;

public final class ImageInItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final NetworkImageView ivContent;

  @NonNull
  public final AppCompatTextView tvTimeLine;

  private ImageInItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivAvatar,
      @NonNull NetworkImageView ivContent, @NonNull AppCompatTextView tvTimeLine) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.tvTimeLine = tvTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here; attachToParent true requires a non-null parent,
   * since parent.addView is called directly.
   */
  @NonNull
  public static ImageInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_image_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageInItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that failed; for example, a missing iv_content stops the
    // search before tv_time_line and reports iv_content.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_content;
      NetworkImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_time_line;
      AppCompatTextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the item layout's root is not a
      // ConstraintLayout.
      return new ImageInItemBinding((ConstraintLayout) rootView, ivAvatar, ivContent,
          tvTimeLine);
    }
    // Turns the numeric id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
