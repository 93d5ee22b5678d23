/*
 * Holds typed references to the three child views of the layout_level_rocket_tab layout: an image,
 * a level text and a second image. inflate builds the layout and passes its root to bind. bind
 * resolves the children by id in a fixed order and throws an exception naming the first one that
 * is absent. Only the three-argument inflate exists, so callers always state a parent and whether
 * to attach to it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.game.R;

public final class RocketLevelTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRocket;

  @NonNull
  public final AppCompatTextView tvRocketLevel;

  @NonNull
  public final AppCompatImageView vRocketSelected;

  private RocketLevelTabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivRocket,
      @NonNull AppCompatTextView tvRocketLevel, @NonNull AppCompatImageView vRocketSelected) {
    this.rootView = rootView;
    this.ivRocket = ivRocket;
    this.tvRocketLevel = tvRocketLevel;
    this.vRocketSelected = vRocketSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static RocketLevelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the tab's own root, which bind requires,
    // while the parent still shapes its layout parameters; attaching is then done by the branch
    // below.
    View root = inflater.inflate(R.layout.layout_level_rocket_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketLevelTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Example: a root that has iv_rocket and tv_rocket_level but no v_rocket_selected passes two
    // checks, breaks on the third, and the exception names v_rocket_selected.
    missingId: {
      id = R.id.iv_rocket;
      AppCompatImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.tv_rocket_level;
      AppCompatTextView tvRocketLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvRocketLevel == null) {
        break missingId;
      }

      id = R.id.v_rocket_selected;
      AppCompatImageView vRocketSelected = ViewBindings.findChildViewById(rootView, id);
      if (vRocketSelected == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here after all three lookups have passed.
      return new RocketLevelTabBinding((ConstraintLayout) rootView, ivRocket, tvRocketLevel,
          vRocketSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
