/*
 * Binds an existing view tree that holds a CommonButton, an icon image and a guide text under a
 * ConstraintLayout root. It offers no inflate method, so callers must build the tree themselves
 * and pass its root to bind.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.profile.R;

public final class JoinGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonButton joinButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView guideText;

  private JoinGuideBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton joinButton,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView guideText) {
    this.rootView = rootView;
    this.joinButton = joinButton;
    this.icon = icon;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_join;
      // btn_join is checked first, so it is the id reported when it is missing, whatever else is
      // absent.
      CommonButton joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The iv_icon lookup is scoped to this rootView, so the same id used in other layouts does
      // not clash as long as each tree is bound separately.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      AppCompatTextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException here.
      return new JoinGuideBinding((ConstraintLayout) rootView, joinButton, icon, guideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
