/*
 * Collects the child views of an inflated image-message row: the time line, the avatar, the
 * content image and a progress bar. inflate creates the row and calls bind. bind looks each view
 * up by ID in that order and stops at the first one absent, throwing a NullPointerException that
 * names it. Every field is set once, in the private constructor, which only bind calls and only
 * after all four lookups succeed, so a binding always holds all four views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.message.R;

/** Binding of item_image_message.xml: a couple's video message from the peer, its cover shown. */
public final class ItemImageMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final NetworkImageView ivContent;

  @NonNull
  public final ProgressBar progressBar;

  private ItemImageMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTimeLine, @NonNull AvatarView ivAvatar, @NonNull NetworkImageView ivContent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvTimeLine = tvTimeLine;
    this.ivAvatar = ivAvatar;
    this.ivContent = ivContent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters. The row is attached below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageMessageBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. If both the avatar and the progress bar were missing,
    // only the avatar's name would be reported, because lookup stops at the first gap.
    int id;
    missingId: {
      id = R.id.tv_time_line;
      TextView tvTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLine == null) {
        break missingId;
      }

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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemImageMessageBinding((ConstraintLayout) rootView, tvTimeLine, ivAvatar, ivContent, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
