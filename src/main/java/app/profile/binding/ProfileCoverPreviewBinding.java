/*
 * Binds the profile cover preview layout, exposing a preview image, a top bar and a change-cover
 * text under a ConstraintLayout root. A one-argument inflate inflates with no parent and no
 * attach. Both inflate forms end in bind, which checks the three children in order and throws on
 * the first one that is absent.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.FusionPreviewImageView;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.profile.R;

public final class ProfileCoverPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FusionPreviewImageView previewImage;

  @NonNull
  public final CommonTopBar topBar;

  @NonNull
  public final AppCompatTextView changeCoverText;

  private ProfileCoverPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FusionPreviewImageView previewImage, @NonNull CommonTopBar topBar,
      @NonNull AppCompatTextView changeCoverText) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.topBar = topBar;
    this.changeCoverText = changeCoverText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCoverPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to build layout params. The
    // root's XML layout attributes therefore take effect only once whatever it is later added to
    // supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCoverPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent cannot work, because addView is called on parent.
    // The one-argument overload avoids this by always passing false.
    View root = inflater.inflate(R.layout.activity_profile_cover_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCoverPreviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // For example, if iv_image and top_bar resolve but tv_change_profile_cover does not, id ends
    // as R.id.tv_change_profile_cover. The thrown message then carries that resource name, and the
    // two views already found are dropped.
    missingId: {
      id = R.id.iv_image;
      FusionPreviewImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_change_profile_cover;
      AppCompatTextView changeCoverText = ViewBindings.findChildViewById(rootView, id);
      if (changeCoverText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. A different root type raises
      // a ClassCastException, not the missing-view message.
      return new ProfileCoverPreviewBinding((ConstraintLayout) rootView, previewImage, topBar,
          changeCoverText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
