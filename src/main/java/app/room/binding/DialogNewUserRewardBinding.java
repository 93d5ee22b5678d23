/*
 * Binds the new-user reward dialog's animation view, title and close button so the dialog can
 * drive them through fields. inflate builds the content detached, adds it to the parent only when
 * asked and then binds it. bind looks up the animation, the title and the close button in that
 * order, stops at the first one absent and throws with that view's resource name.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.effect.WeAnimView;
import com.lanlatix.weparty.room.R;

/** The room's new-user reward dialog: its animation with the coins, the title and the close button. */
public final class DialogNewUserRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeAnimView svgaReward;

  @NonNull
  public final GameTextView tvRewardTitle;

  @NonNull
  public final AppCompatImageView btnClose;

  private DialogNewUserRewardBinding(@NonNull ConstraintLayout rootView, @NonNull WeAnimView svgaReward, @NonNull GameTextView tvRewardTitle, @NonNull AppCompatImageView btnClose) {
    this.rootView = rootView;
    this.svgaReward = svgaReward;
    this.tvRewardTitle = tvRewardTitle;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user_reward, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it. Either way,
    // the returned binding's root is the inflated view.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogNewUserRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view, so the error below names it.
    missingId: {
      id = R.id.svga_reward;
      WeAnimView svgaReward = ViewBindings.findChildViewById(rootView, id);
      if (svgaReward == null) {
        break missingId;
      }
      id = R.id.tv_reward_title;
      GameTextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, and a different top element in the layout would fail
      // here with a ClassCastException.
      return new DialogNewUserRewardBinding((ConstraintLayout) rootView, svgaReward, tvRewardTitle, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
