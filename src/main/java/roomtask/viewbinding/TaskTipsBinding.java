/*
 * Binds a task-tips view: a ConstraintLayout root, five children found by resource ID, and a
 * content-layout field that is the root itself. bind takes an already inflated view, looks up the
 * children in a fixed order and throws a NullPointerException naming the first missing ID. Once
 * all are found, it casts the root twice and passes both references to the private constructor, so
 * rootView and contentLayout always refer to the same object.
 */
package roomtask.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.roomtask.R;

public final class TaskTipsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * This is typed only as View, so any view class under iv_top_bg is accepted without a narrower
   * cast.
   */
  @NonNull
  public final View topBackground;

  @NonNull
  public final AppCompatTextView coinTips;

  @NonNull
  public final GameTextView coins;

  @NonNull
  public final AppCompatTextView taskTips;

  /**
   * This always refers to the same object as rootView, because bind derives both from the same
   * root cast.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The constructor is private, so instances come only from bind after all five child lookups
   * succeed.
   */
  private TaskTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull View topBackground,
      @NonNull AppCompatTextView coinTips, @NonNull GameTextView coins,
      @NonNull AppCompatTextView taskTips, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.topBackground = topBackground;
    this.coinTips = coinTips;
    this.coins = coins;
    this.taskTips = taskTips;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskTipsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order iv_title, iv_top_bg, tv_coin_tips, tv_coins, tv_task_tips; a null
    // breaks out with id on that ID, and reaching the return means all five were found.
    missingId: {
      id = R.id.iv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tv_coin_tips;
      AppCompatTextView coinTips = ViewBindings.findChildViewById(rootView, id);
      if (coinTips == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      GameTextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.tv_task_tips;
      AppCompatTextView taskTips = ViewBindings.findChildViewById(rootView, id);
      if (taskTips == null) {
        break missingId;
      }

      // The root layout itself is also exposed as the content layout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Both casts act on the same root, so a root that is not a ConstraintLayout throws
      // ClassCastException once all five children have been found.
      return new TaskTipsBinding((ConstraintLayout) rootView, titleText, topBackground, coinTips,
          coins, taskTips, contentLayout);
    }
    // The remaining id is the first lookup that failed; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
