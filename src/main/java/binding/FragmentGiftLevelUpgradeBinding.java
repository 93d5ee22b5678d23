/*
 * Wraps an upgrade screen that is already inflated. The class offers only bind, so its root view
 * must come from the caller. bind looks up six children in a fixed order and builds the binding
 * only if all of them are found; otherwise it throws naming the first one that is absent. The
 * fields are public and final, so callers read the views directly.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.effect.WeAnimView;
import com.lanlatix.weparty.gift.R;

/** Binds fragment_gift_level_upgrade: the upgrade's background effect, the gift, its texts and the button. */
public final class FragmentGiftLevelUpgradeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppCompatTextView confirmButton;

  @androidx.annotation.NonNull
  public final WeAnimView effectBg;

  @androidx.annotation.NonNull
  public final AppCompatTextView giftName;

  @androidx.annotation.NonNull
  public final WeAnimView giftPreview;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvCongratulationsTip;

  /**
   * This is a plain View, so its lookup keeps it untyped.
   */
  @androidx.annotation.NonNull
  public final View viewBg;

  private FragmentGiftLevelUpgradeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppCompatTextView confirmButton,
      @androidx.annotation.NonNull WeAnimView effectBg,
      @androidx.annotation.NonNull AppCompatTextView giftName,
      @androidx.annotation.NonNull WeAnimView giftPreview,
      @androidx.annotation.NonNull AppCompatTextView tvCongratulationsTip,
      @androidx.annotation.NonNull View viewBg) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.effectBg = effectBg;
    this.giftName = giftName;
    this.giftPreview = giftPreview;
    this.tvCongratulationsTip = tvCongratulationsTip;
    this.viewBg = viewBg;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Neither inflates nor attaches anything; it only reads the tree it is given.
   */
  @androidx.annotation.NonNull
  public static FragmentGiftLevelUpgradeBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is set before each lookup so that the error after the block names the lookup that failed.
    int id;
    missingId: {
      id = R.id.confirm_button;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.effect_bg;
      WeAnimView effectBg = ViewBindings.findChildViewById(rootView, id);
      if (effectBg == null) {
        break missingId;
      }
      id = R.id.gift_name;
      AppCompatTextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }
      id = R.id.gift_preview;
      WeAnimView giftPreview = ViewBindings.findChildViewById(rootView, id);
      if (giftPreview == null) {
        break missingId;
      }
      id = R.id.tv_congratulations_tip;
      AppCompatTextView tvCongratulationsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationsTip == null) {
        break missingId;
      }
      id = R.id.view_bg;
      // Typed as View, so any kind of widget with the id view_bg matches.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }
      // All six views were found; the root passed in must be a ConstraintLayout or this cast
      // throws.
      return new FragmentGiftLevelUpgradeBinding((ConstraintLayout) rootView, confirmButton, effectBg,
          giftName, giftPreview, tvCongratulationsTip, viewBg);
    }
    // For example, a screen lacking tv_congratulations_tip throws after four successful lookups
    // and names that id; view_bg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
