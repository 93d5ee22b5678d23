/*
 * Binds the decoration system item layout, whose root is a LinearLayoutCompat, to five required
 * children: a background layout, a bottom decoration image, an item container, a level tag
 * animation view and a network-loaded resource image. inflate inflates the layout and passes its
 * root to bind. bind resolves the children one after another and builds the holder only after all
 * five are found, so each field of a built holder is non-null.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.profile.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class DecorationSystemItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final AppCompatImageView bottomDecoration;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final WenextSvgaView levelTag;

  @NonNull
  public final NetworkImageView resourceImage;

  private DecorationSystemItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout bgLayout, @NonNull AppCompatImageView bottomDecoration,
      @NonNull ConstraintLayout itemContainer, @NonNull WenextSvgaView levelTag,
      @NonNull NetworkImageView resourceImage) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomDecoration = bottomDecoration;
    this.itemContainer = itemContainer;
    this.levelTag = levelTag;
    this.resourceImage = resourceImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root as its search root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_decoration_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationSystemItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the order cl_bg, decoration_item_bottom, decoration_item_container,
    // decoration_level_tag, decoration_resource. Only the first absent one is reported, so a
    // layout missing two of them surfaces the second only after the first is restored.
    missingId: {
      id = R.id.cl_bg;
      // findChildViewById searches rootView's descendants, so each lookup is confined to this
      // item's own subtree.
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.decoration_item_bottom;
      AppCompatImageView bottomDecoration = ViewBindings.findChildViewById(rootView, id);
      if (bottomDecoration == null) {
        break missingId;
      }

      id = R.id.decoration_item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.decoration_level_tag;
      WenextSvgaView levelTag = ViewBindings.findChildViewById(rootView, id);
      if (levelTag == null) {
        break missingId;
      }

      id = R.id.decoration_resource;
      NetworkImageView resourceImage = ViewBindings.findChildViewById(rootView, id);
      if (resourceImage == null) {
        break missingId;
      }

      // Casting to LinearLayoutCompat ties bind to this layout's root type. Passing a root of
      // another type fails with a ClassCastException after every child lookup has already
      // succeeded.
      return new DecorationSystemItemBinding((LinearLayoutCompat) rootView, bgLayout,
          bottomDecoration, itemContainer, levelTag, resourceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
