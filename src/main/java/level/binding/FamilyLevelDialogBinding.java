/*
 * Wraps an already inflated dialog layout, whose root must be a ConstraintLayout, in an object
 * with typed references to a close button, a medal animation view, a level text, a tips text and
 * two SVGA views. Callers pass the root to bind, which resolves each child once and builds the
 * instance, so later access needs no further lookups. There is no inflate method here, so the view
 * has to be created before bind is called.
 */
package level.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.level.R;
import com.opensource.svgaplayer.WenextSvgaView;
import com.tencent.qgame.animplayer.AnimView;

public final class FamilyLevelDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AnimView familyMedal;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView familyLevelText;

  @NonNull
  public final AppCompatTextView familyLevelTips;

  @NonNull
  public final WenextSvgaView levelStateSvga;

  @NonNull
  public final WenextSvgaView lightBgSvga;

  private FamilyLevelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AnimView familyMedal,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView familyLevelText,
      @NonNull AppCompatTextView familyLevelTips, @NonNull WenextSvgaView levelStateSvga,
      @NonNull WenextSvgaView lightBgSvga) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.familyMedal = familyMedal;
    this.containerLayout = containerLayout;
    this.familyLevelText = familyLevelText;
    this.familyLevelTips = familyLevelTips;
    this.levelStateSvga = levelStateSvga;
    this.lightBgSvga = lightBgSvga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyLevelDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so an ID on the root itself is not
      // matched; the cast throws ClassCastException if the view found has another type.
      AppCompatImageView closeButton = ((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_dialog_close));
      if (closeButton == null) {
        id = R.id.iv_dialog_close;
        break missingId;
      }

      AnimView familyMedal = ((AnimView) ViewBindings.findChildViewById(rootView, R.id.iv_family_medal));
      if (familyMedal == null) {
        id = R.id.iv_family_medal;
        break missingId;
      }

      // The root is cast here, after the first two lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once the close button and medal were
      // found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      TextView familyLevelText = ((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_family_level));
      if (familyLevelText == null) {
        id = R.id.tv_family_level;
        break missingId;
      }

      AppCompatTextView familyLevelTips = ((AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_family_level_tips));
      if (familyLevelTips == null) {
        id = R.id.tv_family_level_tips;
        break missingId;
      }

      WenextSvgaView levelStateSvga = ((WenextSvgaView) ViewBindings.findChildViewById(rootView, R.id.wsv_family_level_state));
      if (levelStateSvga == null) {
        id = R.id.wsv_family_level_state;
        break missingId;
      }

      WenextSvgaView lightBgSvga = ((WenextSvgaView) ViewBindings.findChildViewById(rootView, R.id.wsv_light_bg));
      if (lightBgSvga == null) {
        id = R.id.wsv_light_bg;
        break missingId;
      }

      // Reached only when all six lookups succeed; any break skips this return and falls through
      // to the error code after the block.
      return new FamilyLevelDialogBinding(containerLayout, closeButton, familyMedal,
          containerLayout, familyLevelText, familyLevelTips, levelStateSvga, lightBgSvga);
    }
    // id holds the first missing ID in lookup order; e.g. with the close button present but the
    // medal absent, id is iv_family_medal and the message ends with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
