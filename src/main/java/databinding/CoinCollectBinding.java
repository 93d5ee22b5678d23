/*
 * Wraps layout_coin_collect so code can reach the inner FrameLayout and the SVGA coin view as
 * fields. inflate creates the tree and defers to bind, which checks container before svgaCoins and
 * throws with the first absent id named. A binding therefore exists only when both views were
 * found.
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

import com.lanlatix.weparty.R;
import com.opensource.svgaplayer.WenextSvgaView;

/** Holds the views of layout_coin_collect: the coins' paths and the effect where they land. */
public final class CoinCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WenextSvgaView svgaCoins;

  private CoinCollectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull WenextSvgaView svgaCoins) {
    this.rootView = rootView;
    this.container = container;
    this.svgaCoins = svgaCoins;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added afterwards if attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_coin_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so this id cannot match the root
      // itself.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.svga_coins;
      WenextSvgaView svgaCoins = ViewBindings.findChildViewById(rootView, id);
      if (svgaCoins == null) {
        break missingId;
      }

      // The root and container are therefore distinct FrameLayouts. The root cast throws
      // ClassCastException if the layout's root is not a FrameLayout.
      return new CoinCollectBinding((FrameLayout) rootView, container, svgaCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
