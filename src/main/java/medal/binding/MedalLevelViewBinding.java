/*
 * Binds a layout of two views, an SVGA view and a GameTextView. The inflated children land
 * directly in the given parent, and that parent serves as the binding's root.
 */
package medal.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.medal.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MedalLevelViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WenextSvgaView svgaView;

  @NonNull
  public final GameTextView tvLevel;

  private MedalLevelViewBinding(@NonNull View rootView, @NonNull WenextSvgaView svgaView,
      @NonNull GameTextView tvLevel) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit check makes a null
    // parent fail at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the lookups below search the
    // parent itself. getRoot later returns the parent rather than a freshly inflated view.
    inflater.inflate(R.layout.medal_level_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MedalLevelViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      id = R.id.svga_view;
      WenextSvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tv_level;
      GameTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // No cast here: the root stays a plain View, so any view type is accepted as root.
      return new MedalLevelViewBinding(rootView, svgaView, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
