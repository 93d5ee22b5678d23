/*
 * Wraps the avatar-frame layout in typed references to its root ConstraintLayout, an arrow image,
 * a RecyclerView and a title text view. inflate builds the view tree and hands it to bind. bind
 * resolves each child by id in a fixed order. It either returns a holder whose final fields are
 * all set, or throws an exception that names the first id it could not find.
 */
package app.profile.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.profile.R;

public final class AvatarFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView decorationArrow;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final BaseTextView titleText;

  private AvatarFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView decorationArrow, @NonNull RecyclerView frameList,
      @NonNull BaseTextView titleText) {
    this.rootView = rootView;
    this.decorationArrow = decorationArrow;
    this.frameList = frameList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout params to the new view. Attaching
    // happens separately below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_profile_avatar_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds that view's id. For
    // example, if rv_frame is absent, the message names rv_frame, not tv_title.
    missingId: {
      id = R.id.decoration_right_arrow;
      AppCompatImageView decorationArrow = ViewBindings.findChildViewById(rootView, id);
      if (decorationArrow == null) {
        break missingId;
      }

      id = R.id.rv_frame;
      RecyclerView frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new AvatarFrameBinding((ConstraintLayout) rootView, decorationArrow, frameList,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
