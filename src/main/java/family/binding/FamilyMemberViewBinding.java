/*
 * Holds the seven views of the layout_family_member_view layout with its root, so callers reach
 * them as fields instead of searching by id. inflate builds the layout and passes it to bind,
 * which looks each view up once, in a fixed order, and returns a binding only when all seven are
 * found. The first one absent stops the lookups and raises a NullPointerException naming its id.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.family.R;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;

/**
 * Binds layout_family_member_view, a family member's row: the avatar in its frame, the name with
 * the owner's badge, the user's level, SVIP label and gender and age.
 */
public final class FamilyMemberViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrame;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatTextView genderText;

  @NonNull
  public final AppCompatImageView ivOwner;

  @NonNull
  public final UserLevelView levelView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final SVipLabelView svipView;

  private FamilyMemberViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrame, @NonNull AvatarView avatarView,
      @NonNull AppCompatTextView genderText, @NonNull AppCompatImageView ivOwner,
      @NonNull UserLevelView levelView, @NonNull AppCompatTextView nameText,
      @NonNull SVipLabelView svipView) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.avatarView = avatarView;
    this.genderText = genderText;
    this.ivOwner = ivOwner;
    this.levelView = levelView;
    this.nameText = nameText;
    this.svipView = svipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params; attaching follows by the flag,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_family_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id takes that view's id, so a break leaves it naming the first absent
    // one; the order is avatar_frame, avatar_view, gender_text, iv_owner, level_view, name_text,
    // svip_view, and with, say, gender_text and svip_view both missing only gender_text is
    // reported.
    missingId: {
      id = R.id.avatar_frame;
      // Each cast assumes the layout gives the view this class; a view of another class throws
      // ClassCastException here.
      AvatarFrameView avatarFrame = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.gender_text;
      AppCompatTextView genderText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.iv_owner;
      AppCompatImageView ivOwner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOwner == null) {
        break missingId;
      }

      id = R.id.level_view;
      UserLevelView levelView = (UserLevelView) ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.svip_view;
      SVipLabelView svipView = (SVipLabelView) ViewBindings.findChildViewById(rootView, id);
      if (svipView == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FamilyMemberViewBinding((ConstraintLayout) rootView, avatarFrame, avatarView,
          genderText, ivOwner, levelView, nameText, svipView);
    }
    // getResourceName gives the full package:type/entry name of the id, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
