/*
 * Binds an already inflated SVIP level layout, whose root is a ConstraintLayout, to typed fields
 * for a background image, close button, level state image, an SVGA medal, a network image medal, a
 * level image and a tips text. Only bind is offered, so callers inflate the layout themselves and
 * pass its root. bind checks the seven children in declaration order and builds the instance once
 * all are found; otherwise it throws and names the first absent ID.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.level.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class SvipLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView svipLevelState;

  /**
   * Two medal views are held: this SVGA view from iv_svip_medal and svipZeroMedal from
   * iv_svip_zero_medal as a NetworkImageView; both must exist for bind to succeed.
   */
  @NonNull
  public final WenextSvgaView svipMedal;

  @NonNull
  public final NetworkImageView svipZeroMedal;

  /**
   * Bound from tv_svip_level and cast to AppCompatImageView; the layout must declare that ID on an
   * AppCompatImageView or a subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView svipLevelImage;

  @NonNull
  public final AppCompatTextView svipLevelTips;

  private SvipLevelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgImage,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView svipLevelState,
      @NonNull WenextSvgaView svipMedal, @NonNull NetworkImageView svipZeroMedal,
      @NonNull AppCompatImageView svipLevelImage, @NonNull AppCompatTextView svipLevelTips) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.closeButton = closeButton;
    this.svipLevelState = svipLevelState;
    this.svipMedal = svipMedal;
    this.svipZeroMedal = svipZeroMedal;
    this.svipLevelImage = svipLevelImage;
    this.svipLevelTips = svipLevelTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvipLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The first lookup uses the ID bg; if that view is absent, no other child is searched and
      // the error names bg.
      AppCompatImageView bgImage = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bg));
      if (bgImage == null) {
        id = R.id.bg;
        break missingId;
      }

      AppCompatImageView closeButton = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_close));
      if (closeButton == null) {
        id = R.id.iv_dialog_close;
        break missingId;
      }

      AppCompatImageView svipLevelState = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_svip_level_state));
      if (svipLevelState == null) {
        id = R.id.iv_svip_level_state;
        break missingId;
      }

      WenextSvgaView svipMedal = ((WenextSvgaView) ViewBindings.findChildViewById(rootView, R.id.iv_svip_medal));
      if (svipMedal == null) {
        id = R.id.iv_svip_medal;
        break missingId;
      }

      NetworkImageView svipZeroMedal = ((NetworkImageView) ViewBindings.findChildViewById(rootView, R.id.iv_svip_zero_medal));
      if (svipZeroMedal == null) {
        id = R.id.iv_svip_zero_medal;
        break missingId;
      }

      AppCompatImageView svipLevelImage = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.tv_svip_level));
      if (svipLevelImage == null) {
        id = R.id.tv_svip_level;
        break missingId;
      }

      AppCompatTextView svipLevelTips = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_svip_level_tips));
      if (svipLevelTips == null) {
        id = R.id.tv_svip_level_tips;
        break missingId;
      }

      // Reached only with all seven views found; the root cast here throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SvipLevelBinding((ConstraintLayout) rootView, bgImage, closeButton, svipLevelState,
          svipMedal, svipZeroMedal, svipLevelImage, svipLevelTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
