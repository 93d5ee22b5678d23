/*
 * Collects the views of the high-potential avatar layout from an inflated root. bind looks up five
 * children by ID and stops at the first one absent. It returns a holder whose getRoot is that root
 * cast to ConstraintLayout. No state is shared beyond the final fields, which the private
 * constructor sets once.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.room.R;

public final class HighPotentialAvatarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final CommonButton confirmButton;

  @NonNull
  public final AppCompatImageView highPotentialAvatarBg;

  @NonNull
  public final AppCompatImageView highPotentialIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments follow the lookup order in bind, not the field declaration order. avatarView comes
   * second here but is declared first.
   */
  private HighPotentialAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton confirmButton, @NonNull AvatarView avatarView,
      @NonNull AppCompatImageView highPotentialIcon,
      @NonNull AppCompatImageView highPotentialAvatarBg, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.avatarView = avatarView;
    this.highPotentialIcon = highPotentialIcon;
    this.highPotentialAvatarBg = highPotentialAvatarBg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighPotentialAvatarBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block takes the place of nested ifs: any null lookup breaks to the shared error
    // path below, carrying the ID last assigned. For example, if iv_high_potential is absent,
    // btn_confirm and iv_avatar have already been found. The two later lookups never run, and the
    // exception names iv_high_potential.
    missingId: {
      id = R.id.btn_confirm;
      CommonButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_high_potential;
      AppCompatImageView highPotentialIcon = ViewBindings.findChildViewById(rootView, id);
      if (highPotentialIcon == null) {
        break missingId;
      }

      id = R.id.iv_high_potential_avatar_bg;
      AppCompatImageView highPotentialAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (highPotentialAvatarBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, after every child is found. A root of another type therefore throws
      // ClassCastException only when the layout is otherwise complete.
      return new HighPotentialAvatarBinding((ConstraintLayout) rootView, confirmButton, avatarView,
          highPotentialIcon, highPotentialAvatarBg, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
