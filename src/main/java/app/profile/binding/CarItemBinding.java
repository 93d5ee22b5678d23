/*
 * Binds layout_profile_car_item: a ConstraintLayout root with background, effect preview, network
 * icon, SVGA and tag views. inflate creates the tree. bind then resolves five child ids in a fixed
 * order and builds the holder only after all of them are found, so a half-filled holder is never
 * returned. The id-to-field mapping matches the avatar frame item binding, including svgaView from
 * item_tag and tagView from iv_tag_ss.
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

public final class CarItemBinding implements ViewBinding {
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

  private CarItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView background,
      @NonNull EffectPreviewView effectView, @NonNull NetworkImageView iconView,
      @NonNull WenextSvgaView svgaView, @NonNull AppCompatImageView tagView) {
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
  public static CarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching depends on attachToParent, which with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_profile_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // item_tag is resolved first and stored in svgaView. If it and later ids are all absent,
      // item_tag is the one named.
      id = R.id.item_tag;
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
      AppCompatImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The constructor's parameter order differs from the lookup order, so arguments are passed
      // by name, not in the order they were found.
      return new CarItemBinding((ConstraintLayout) rootView, background, effectView, iconView,
          svgaView, tagView);
    }
    // The message reports only the first missing id and does not list all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
