/*
 * Holds the animation view and reward button of the layout_family_header layout with its root, so
 * callers reach them as fields; inflate builds the layout and bind looks each view up once,
 * throwing when one is absent.
 */
package family.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.family.R;
import com.tencent.qgame.animplayer.AnimView;

/** Binds layout_family_header, the family square's head: its animation and the rules button. */
public final class FamilyHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AnimView animView;

  @NonNull
  public final AppCompatTextView btnReward;

  private FamilyHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AnimView animView,
      @NonNull AppCompatTextView btnReward) {
    this.rootView = rootView;
    this.animView = animView;
    this.btnReward = btnReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only lends layout params; attaching is left to the flag,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_family_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it naming the first view not found,
    // anim_view before btn_reward.
    missingId: {
      id = R.id.anim_view;
      AnimView animView = (AnimView) ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.btn_reward;
      AppCompatTextView btnReward = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new FamilyHeaderBinding((ConstraintLayout) rootView, animView, btnReward);
    }
    // Turns that id into its resource name for the NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
