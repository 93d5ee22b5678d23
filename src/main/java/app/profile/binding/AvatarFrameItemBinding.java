/*
 * Holds typed references to the five child views of layout_profile_avatar_frame_item and to its
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind must find every child
 * id before the holder exists, and a missing id ends in a NullPointerException that names that
 * resource. Note that svgaView is bound from the id item_tag, while tagView comes from iv_tag_ss.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.effect.EffectPreviewView;
import com.lanlatix.weparty.profile.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class AvatarFrameItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final EffectPreviewView effectView;

  @NonNull
  public final NetworkImageView iconView;

  @NonNull
  public final WenextSvgaView svgaView;

  @NonNull
  public final AppCompatImageView tagView;

  private AvatarFrameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull EffectPreviewView effectView,
      @NonNull NetworkImageView iconView, @NonNull WenextSvgaView svgaView,
      @NonNull AppCompatImageView tagView) {
    this.rootView = rootView;
    this.background = background;
    this.effectView = effectView;
    this.iconView = iconView;
    this.svgaView = svgaView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so parent only provides layout params. addView then does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_profile_avatar_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarFrameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_tag;
      // svgaView is read from item_tag, which is checked first, so it is the id reported when
      // several views are missing.
      WenextSvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_effect;
      EffectPreviewView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      NetworkImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_tag_ss;
      // Each lookup result is cast to its local's type. A view of another class under this id
      // gives ClassCastException, not the missing-view message.
      AppCompatImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // All five children must be present before this cast to ConstraintLayout runs, and the cast
      // fails on any other root type.
      return new AvatarFrameItemBinding((ConstraintLayout) rootView, background, effectView,
          iconView, svgaView, tagView);
    }
    // getResourceName turns the failing id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
