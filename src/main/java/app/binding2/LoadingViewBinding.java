/*
 * Binds a layout whose single required child is a WenextSvgaView under progress_svga. The caller's
 * parent, not an inflated root, serves as the binding root. inflate adds the layout's contents
 * straight into parent and then binds parent, so rootView and getRoot return the container the
 * caller supplied.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final WenextSvgaView svgaView;

  private LoadingViewBinding(@NonNull View rootView, @NonNull WenextSvgaView svgaView) {
    this.rootView = rootView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming the argument before the inflater ever uses parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind searches from parent itself.
    inflater.inflate(R.layout.layout_common_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      WenextSvgaView progressSvga = ViewBindings.findChildViewById(rootView, id = R.id.progress_svga);
      if (progressSvga == null) {
        break missingId;
      }

      // There is no cast here, so bind accepts a root of any View type as long as progress_svga is
      // found beneath it.
      return new LoadingViewBinding(rootView, progressSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
