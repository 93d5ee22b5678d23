/*
 * Binds a FrameLayout root inflated from R.layout.ring_effect to its SVGA view and three
 * TextViews. The short inflate overload delegates to the full one, which inflates and then calls
 * bind. bind finds the four children in order and throws on the first missing one. The binding
 * only exists once every child has been found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of ring_effect: the ring's animation, the giver's and the receiver's names and the ring's description.
 */
public final class RingEffectBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView svgaView;

  @NonNull
  public final android.widget.TextView leftNameText;

  @NonNull
  public final android.widget.TextView rightNameText;

  @NonNull
  public final android.widget.TextView descText;

  private RingEffectBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.opensource.svgaplayer.WenextSvgaView svgaView, @NonNull android.widget.TextView leftNameText, @NonNull android.widget.TextView rightNameText, @NonNull android.widget.TextView descText) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.leftNameText = leftNameText;
    this.rightNameText = rightNameText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the full overload with a null parent and no attaching.
   */
  @NonNull
  public static RingEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for its layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.ring_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingEffectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a null result breaks out of the block, so the throw below
    // reports the exact ID that failed. Example: if right_name_text is missing, svga_view and
    // left_name_text were found and id equals R.id.right_name_text.
    missingId: {
      id = R.id.svga_view;
      com.opensource.svgaplayer.WenextSvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.left_name_text;
      android.widget.TextView leftNameText = ViewBindings.findChildViewById(rootView, id);
      if (leftNameText == null) {
        break missingId;
      }

      id = R.id.right_name_text;
      android.widget.TextView rightNameText = ViewBindings.findChildViewById(rootView, id);
      if (rightNameText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      android.widget.TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RingEffectBinding((android.widget.FrameLayout) rootView, svgaView, leftNameText, rightNameText, descText);
    }
    // getResourceName gives the ID in package:type/entry form. If the ID is not a known resource,
    // it throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
