/*
 * Binds the item_video layout: a ConstraintLayout root holding a network cover image, a linear
 * container and a text view. inflate inflates without attaching, adds the root to the parent when
 * attachToParent is set, and passes it to bind. bind resolves the three children by id and returns
 * a binding that holds direct references to them. If any child is missing, bind throws a
 * NullPointerException naming that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NetworkImageView coverIv;

  /**
   * This layout is bound separately from videoDurationTv, and bind does not check how the two sit
   * in the tree relative to each other.
   */
  @NonNull
  public final LinearLayout videoDurationLayout;

  @NonNull
  public final AppCompatTextView videoDurationTv;

  private VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetworkImageView coverIv,
      @NonNull LinearLayout videoDurationLayout, @NonNull AppCompatTextView videoDurationTv) {
    this.rootView = rootView;
    this.coverIv = coverIv;
    this.videoDurationLayout = videoDurationLayout;
    this.videoDurationTv = videoDurationTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here; when the
    // flag is false, a null parent only reaches the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id is missing.
    int id;
    // For example, with cover_iv and video_duration_layout found but video_duration_tv missing, id
    // ends as R.id.video_duration_tv. The break then skips construction, and the message below
    // names that id.
    missingId: {
      id = R.id.cover_iv;
      NetworkImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.video_duration_layout;
      LinearLayout videoDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationLayout == null) {
        break missingId;
      }

      id = R.id.video_duration_tv;
      AppCompatTextView videoDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, even when every child was found.
      return new VideoItemBinding((ConstraintLayout) rootView, coverIv, videoDurationLayout,
          videoDurationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
