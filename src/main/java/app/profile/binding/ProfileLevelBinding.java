/*
 * Checks that a ConstraintLayout root holds the iv_level and iv_svip children, and keeps those two
 * views and the root as fields. bind is the only entry point and throws on the first ID it cannot
 * find.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.profile.R;

public final class ProfileLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View ivLevel;

  @NonNull
  public final View ivSvip;

  private ProfileLevelBinding(@NonNull ConstraintLayout rootView, @NonNull View ivLevel,
      @NonNull View ivSvip) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.ivSvip = ivSvip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_level;
      // Kept as a plain View with no cast, so the layout may use any view class for this ID
      // without the binding failing.
      View ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      View ivSvip = ViewBindings.findChildViewById(rootView, id);
      if (ivSvip == null) {
        break missingId;
      }

      // Only the root is cast, so a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      return new ProfileLevelBinding((ConstraintLayout) rootView, ivLevel, ivSvip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
