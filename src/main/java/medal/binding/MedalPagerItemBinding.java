/*
 * Binds the medal_item_medal_pager layout: a ConstraintLayout root with a background effect view
 * and an animation view. It looks up the same two ids, medal_effect_bg and medal_effect_view, as
 * MedalDetailEffectItemBinding, so the two layouts share child ids but remain separate binding
 * types. inflate inflates detached, adds the root to parent when asked, then calls bind, which
 * throws naming the first missing id.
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

public final class MedalPagerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final WenextSvgaView effectBg;

  @NonNull
  public final WeAnimView effectView;

  private MedalPagerItemBinding(@NonNull ConstraintLayout rootView,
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
  public static MedalPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added by hand after inflation, and a null parent then
    // throws.
    View root = inflater.inflate(R.layout.medal_item_medal_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalPagerItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The background lookup runs first, so if both views are missing the message names
    // medal_effect_bg.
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

      return new MedalPagerItemBinding((ConstraintLayout) rootView, effectBg, effectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
