/*
 * Binds dialog_room_task_finish's title, reward list and go button; with no inflate here, the
 * caller inflates the layout and passes its root to bind, which checks the three children in order
 * and throws naming the first one missing.
 */
package roomtask.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.roomtask.R;

/**
 * ViewBinding for {@code dialog_room_task_finish.xml}
 */
public final class DialogRoomTaskFinishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTaskTitle;

  @NonNull
  public final LinearLayout rewardList;

  @NonNull
  public final AppCompatTextView btnGo;

  private DialogRoomTaskFinishBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTaskTitle, @NonNull LinearLayout rewardList, @NonNull AppCompatTextView btnGo) {
    this.rootView = rootView;
    this.tvTaskTitle = tvTaskTitle;
    this.rewardList = rewardList;
    this.btnGo = btnGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomTaskFinishBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so after a break it holds the missing one's id for the
    // message below.
    missingId: {
      id = R.id.tv_task_title;
      AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The reward list is the view with id cl_reward_detail, typed as a LinearLayout, so that
      // view must be a LinearLayout or a subclass of it.
      id = R.id.cl_reward_detail;
      LinearLayout rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.btn_go;
      AppCompatTextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogRoomTaskFinishBinding((ConstraintLayout) rootView, tvTaskTitle, rewardList, btnGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
