/*
 * Binds the medal_detail_effect_item layout, exposing a background effect view and an animation
 * view over a ConstraintLayout root. inflate always inflates detached, adds the root to parent
 * itself when asked, then hands it to bind. bind finds medal_effect_bg and then medal_effect_view
 * under the root, and if either is missing it throws, naming the first one absent.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.effect.WeAnimView;
import com.lanlatix.weparty.medal.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MedalDetailEffectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WenextSvgaView effectBg;

  @NonNull
  public final WeAnimView effectView;

  private MedalDetailEffectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WenextSvgaView effectBg, @NonNull WeAnimView effectView) {
    this.rootView = rootView;
    this.effectBg = effectBg;
    this.effectView = effectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalDetailEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root, while passing parent still
    // lets its layout params be generated. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.medal_detail_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalDetailEffectItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.medal_effect_bg;
      WenextSvgaView effectBg = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (effectBg == null) {
        break missingId;
      }

      id = R.id.medal_effect_view;
      WeAnimView effectView = (WeAnimView) ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other root throws ClassCastException,
      // and it does so only after both children were found.
      return new MedalDetailEffectItemBinding((ConstraintLayout) rootView, effectBg, effectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
