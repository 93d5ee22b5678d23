/*
 * Binds an already inflated view whose root is a ConstraintLayout, exposing tvDesc and vSvgaGuide.
 * Only bind is provided. It looks up tv_desc, then v_svga_guide, and throws a NullPointerException
 * naming whichever is missing first.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.room.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class SvgaGuideBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final WenextSvgaView vSvgaGuide;

  private SvgaGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDesc,
      @NonNull WenextSvgaView vSvgaGuide) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.vSvgaGuide = vSvgaGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaGuideBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the throw below reports the id that failed. If both
    // views are absent, tv_desc is named.
    int id;
    missingId: {
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_svga_guide;
      WenextSvgaView vSvgaGuide = (WenextSvgaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vSvgaGuide == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException.
      return new SvgaGuideBinding((ConstraintLayout) rootView, tvDesc, vSvgaGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
