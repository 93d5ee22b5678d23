/*
 * Binds a family entry view: inflate builds the layout and passes its root to bind, which finds
 * eight child views and casts the root to ConstraintLayout. The views run from the family cover,
 * through the avatar and its frame, to the name and the level tag, icon and text. The fields are
 * final and set only in the private constructor, which bind calls after every lookup succeeded, so
 * none of them is null. Failure names the first missing ID in lookup order.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.module.family.view.FamilyCoverView;

import com.lanlatix.weparty.R;

/** Holds the views of layout_family_enter_view: a family member entering a room, the family's cover, the member's avatar, frame and name, and the family's level tag. */
public final class FamilyEnterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FamilyCoverView familyLogo;

  @NonNull
  public final View levelBg;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AvatarFrameView avatarFrame;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final View levelTagBg;

  @NonNull
  public final AppCompatImageView levelIv;

  @NonNull
  public final AppCompatTextView levelTv;

  private FamilyEnterViewBinding(@NonNull ConstraintLayout rootView, @NonNull FamilyCoverView familyLogo, @NonNull View levelBg, @NonNull AvatarView avatarView, @NonNull AvatarFrameView avatarFrame, @NonNull AppCompatTextView nameTv, @NonNull View levelTagBg, @NonNull AppCompatImageView levelIv, @NonNull AppCompatTextView levelTv) {
    this.rootView = rootView;
    this.familyLogo = familyLogo;
    this.levelBg = levelBg;
    this.avatarView = avatarView;
    this.avatarFrame = avatarFrame;
    this.nameTv = nameTv;
    this.levelTagBg = levelTagBg;
    this.levelIv = levelIv;
    this.levelTv = levelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyEnterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here. Attaching is a separate step that runs when
    // attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_family_enter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyEnterViewBinding bind(@NonNull View rootView) {
    int id;
    // The block holds the path where every view is found; any null lookup breaks out with id set
    // to that view and skips the rest. For example, with family_logo, level_bg and avatar_view
    // present but avatar_frame missing, the thrown message ends with the name of avatar_frame, and
    // name_tv onward is never looked up.
    missingId: {
      id = R.id.family_logo;
      FamilyCoverView familyLogo = ViewBindings.findChildViewById(rootView, id);
      if (familyLogo == null) {
        break missingId;
      }

      id = R.id.level_bg;
      View levelBg = ViewBindings.findChildViewById(rootView, id);
      if (levelBg == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.level_tag_bg;
      View levelTagBg = ViewBindings.findChildViewById(rootView, id);
      if (levelTagBg == null) {
        break missingId;
      }

      id = R.id.level_iv;
      AppCompatImageView levelIv = ViewBindings.findChildViewById(rootView, id);
      if (levelIv == null) {
        break missingId;
      }

      id = R.id.level_tv;
      AppCompatTextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FamilyEnterViewBinding((ConstraintLayout) rootView, familyLogo, levelBg, avatarView, avatarFrame, nameTv, levelTagBg, levelIv, levelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
