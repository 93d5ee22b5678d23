/*
 * Gives typed access to the single SVGA effect view in activity_test_effect. inflate builds the
 * tree, and bind finds the view and pairs it with the root in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.frame.effect.svga.SVGAEffectView;
import com.lanlatix.weparty.R;

/** Binds R.layout.activity_test_effect (the effect test screen: one SVGA view). */
public final class BaseViewModel implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAEffectView svgaView;

  private BaseViewModel(@NonNull FrameLayout rootView, @NonNull SVGAEffectView svgaView) {
    this.rootView = rootView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewModel inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without layout params
    // derived from a parent, so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewModel bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svga_view;
      SVGAEffectView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      // Reached only when svga_view was found. The cast requires the layout's root to be a
      // FrameLayout, or it throws ClassCastException.
      return new BaseViewModel((FrameLayout) rootView, svgaView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
