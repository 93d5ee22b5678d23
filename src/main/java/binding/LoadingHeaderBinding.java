/*
 * Binds the pull icon and loading animation of the loading header, whose layout is inflated
 * directly into a parent that then serves as the binding's root. inflate adds the layout's views
 * to the parent and calls bind on the parent itself. As a result, both views are looked up among
 * all of that parent's descendants, not within a separate layout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of layout_loading_header, whose children are inflated straight into the caller's parent: the pull icon and the loading animation.
 */
public final class LoadingHeaderBinding implements ViewBinding {
  /**
   * This is the parent given to inflate, not a view built from the layout, so it can hold other
   * children too.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView progressIv;

  @NonNull
  public final com.opensource.svgaplayer.WenextSvgaView progressSvga;

  private LoadingHeaderBinding(@NonNull View rootView, @NonNull androidx.appcompat.widget.AppCompatImageView progressIv, @NonNull com.opensource.svgaplayer.WenextSvgaView progressSvga) {
    this.rootView = rootView;
    this.progressIv = progressIv;
    this.progressSvga = progressSvga;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the layout's views to parent, so parent must not be null.
    // The returned view is ignored and the parent is bound instead.
    inflater.inflate(R.layout.layout_loading_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_iv;
      androidx.appcompat.widget.AppCompatImageView progressIv = ViewBindings.findChildViewById(rootView, id);
      if (progressIv == null) {
        break missingId;
      }

      // If the parent already contains another view with this ID, the first match found in child
      // order is the one bound.
      id = R.id.progress_svga;
      com.opensource.svgaplayer.WenextSvgaView progressSvga = ViewBindings.findChildViewById(rootView, id);
      if (progressSvga == null) {
        break missingId;
      }

      // There is no cast, since the root may be any View.
      return new LoadingHeaderBinding(rootView, progressIv, progressSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
