/*
 * Binds item_image_folder. inflate creates the root unattached, adds it to the parent only when
 * asked, and passes it to bind. bind finds the count text, network image, name text and arrow icon
 * under the root and keeps them with the root cast to ConstraintLayout. The private constructor is
 * reached only through bind, so every instance holds four views that were all found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

public final class ItemImageFolderBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView folderImageCount;

  @NonNull public final NetworkImageView folderImage;

  @NonNull public final AppCompatTextView folderName;

  @NonNull public final ImageView arrowRight;

  private ItemImageFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView folderImageCount, @NonNull NetworkImageView folderImage,
      @NonNull AppCompatTextView folderName, @NonNull ImageView arrowRight) {
    this.rootView = rootView;
    this.folderImageCount = folderImageCount;
    this.folderImage = folderImage;
    this.folderName = folderName;
    this.arrowRight = arrowRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params while still
    // returning the item root that bind expects.
    View root = inflater.inflate(R.layout.item_image_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFolderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in field order (count, image, name, arrow) and stop at the first null. For
    // example, if folder_iv is absent, folder_name_tv and ic_arrow_right are never searched and
    // the message names folder_iv.
    missingId: {
      id = R.id.folder_image_count_tv;
      AppCompatTextView folderImageCount = ViewBindings.findChildViewById(rootView, id);
      if (folderImageCount == null) {
        break missingId;
      }

      id = R.id.folder_iv;
      NetworkImageView folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      id = R.id.folder_name_tv;
      AppCompatTextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.ic_arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      return new ItemImageFolderBinding((ConstraintLayout) rootView, folderImageCount, folderImage,
          folderName, arrowRight);
    }
    // The id still held is the one whose lookup failed, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
