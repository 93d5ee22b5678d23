/*
 * Binds a ConstraintLayout-rooted layout to a MarqueeTextView and a WenextSvgaView, giving callers
 * typed access to both once bind succeeds. There is no inflate method, so the layout must already
 * be inflated and its root passed in.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.MarqueeTextView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MarqueeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MarqueeTextView tvContent;

  @NonNull
  public final WenextSvgaView vSvga;

  private MarqueeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarqueeTextView tvContent, @NonNull WenextSvgaView vSvga) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.vSvga = vSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // tv_content is checked before v_svga. If both are missing, only tv_content is named in the
    // error, because the block exits at the first null.
    missingId: {
      MarqueeTextView tvContent = ViewBindings.findChildViewById(rootView, id = R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      WenextSvgaView vSvga = ViewBindings.findChildViewById(rootView, id = R.id.v_svga);
      if (vSvga == null) {
        break missingId;
      }

      return new MarqueeBannerBinding((ConstraintLayout) rootView, tvContent, vSvga);
    }
    // id holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
