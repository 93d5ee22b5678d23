/*
 * Gives typed access to the ring preview layout. inflate builds the view tree and passes its root
 * to bind, which looks up the single animation view by id and wraps it together with the root.
 * When that view is absent, bind throws with the id's resource name, so an instance always holds
 * both views.
 */
package couple.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.couple.R;
import com.opensource.svgaplayer.WenextSvgaView;

/** Holds the views of fragment_ring_preview: the ring's animated preview. */
public final class FragmentRingPreviewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final WenextSvgaView svgaView;

  private FragmentRingPreviewBinding(@NonNull FrameLayout rootView, @NonNull WenextSvgaView svgaView) {
    this.rootView = rootView;
    this.svgaView = svgaView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRingPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against the parent's type
    // without attaching it yet. The addView below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_ring_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRingPreviewBinding bind(@NonNull View rootView) {
    int id = R.id.svga_view;
    WenextSvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
    if (svgaView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentRingPreviewBinding((FrameLayout) rootView, svgaView);
  }
}
