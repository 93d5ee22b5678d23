/*
 * Holds typed references to the avatar, animated background, level text, name and upgrade text of
 * the layout_level_upgrade_headline tree. inflate creates that tree and always returns through
 * bind. bind looks up each child in turn and throws on the first one missing. An instance
 * therefore exists only when all five children and a ConstraintLayout root were found.
 */
package headline.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.text.WenextTextView;
import com.lanlatix.weparty.headline.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class LevelUpgradeHeadlineBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root that getRoot returns. bind casts it to ConstraintLayout after the child lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final WenextSvgaView svgaBg;

  /**
   * tvLevel is the only WenextTextView here. The other two texts are AppCompatTextView, so
   * changing a view type in the layout means changing the cast in bind.
   */
  @NonNull
  public final WenextTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUpgradeTo;

  private LevelUpgradeHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatar, @NonNull WenextSvgaView svgaBg,
      @NonNull WenextTextView tvLevel, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvUpgradeTo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.svgaBg = svgaBg;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvUpgradeTo = tvUpgradeTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpgradeHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attach is false. With
    // attachToParent true, the root is added to parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.layout_level_upgrade_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LevelUpgradeHeadlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a null lookup, break leaves this block with id set to the id that failed, bypassing the
    // constructor.
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.svga_bg;
      WenextSvgaView svgaBg = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.tv_level;
      WenextTextView tvLevel = (WenextTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_to;
      AppCompatTextView tvUpgradeTo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTo == null) {
        break missingId;
      }

      return new LevelUpgradeHeadlineBinding((ConstraintLayout) rootView, avatar, svgaBg, tvLevel,
          tvName, tvUpgradeTo);
    }
    // Example: avatar, svga_bg and tv_level are found but tv_name is missing. Then id is
    // R.id.tv_name and the message ends with ":id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
