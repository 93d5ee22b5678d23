/*
 * Wraps the headline level-upgrade layout in typed references to its root and five child views.
 * inflate builds R.layout.layout_headline_level_upgrade and hands the root to bind. bind looks up
 * each required child by id in a fixed order, then either returns a fully filled binding or throws
 * naming the first absent id. Every field is final and set once in the private constructor, so a
 * binding reflects the views found at bind time.
 */
package level.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.text.WenextTextView;
import com.lanlatix.weparty.level.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class LevelHeadlineBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final WenextSvgaView svgaBg;

  @NonNull
  public final WenextTextView levelText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView upgradeText;

  private LevelHeadlineBinding(@NonNull ConstraintLayout rootLayout, @NonNull AvatarView avatar,
      @NonNull WenextSvgaView svgaBg, @NonNull WenextTextView levelText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView upgradeText) {
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.svgaBg = svgaBg;
    this.levelText = levelText;
    this.nameText = nameText;
    this.upgradeText = upgradeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LevelHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately, so bind receives the
    // layout's own root rather than the parent; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_headline_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelHeadlineBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup so that, on a break, it still holds the id that
    // failed; for example, if avatar and svga_bg are found but tv_level is not, the message names
    // tv_level.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = (AvatarView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = (WenextSvgaView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_level;
      WenextTextView levelText = (WenextTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_to;
      AppCompatTextView upgradeText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even after all five children were found.
      return new LevelHeadlineBinding((ConstraintLayout) rootView, avatar, svgaBg, levelText,
          nameText, upgradeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
