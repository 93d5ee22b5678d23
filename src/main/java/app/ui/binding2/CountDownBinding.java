/*
 * Keeps typed references to the views of a countdown layout that was inflated elsewhere, since
 * this class has no inflate method. bind looks up each required child of a given root by resource
 * id, in a fixed order, and calls the private constructor only when every lookup succeeds. If a
 * lookup fails it throws before any object exists. Every field is final, so an instance is a fixed
 * snapshot of the view tree as it was when bind ran.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.widget.progress.SinWaveProgressBar;
import com.lanlatix.weparty.game.R;

public final class CountDownBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countDownDot1;

  @NonNull
  public final AppCompatTextView countDownDot2;

  @NonNull
  public final AppCompatTextView countDownHour;

  @NonNull
  public final AppCompatTextView countDownMin;

  @NonNull
  public final AppCompatTextView countDownSecond;

  @NonNull
  public final AppCompatTextView countDownTitle;

  @NonNull
  public final AppCompatImageView progressBackground;

  @NonNull
  public final ConstraintLayout restartCountDownLayout;

  @NonNull
  public final SinWaveProgressBar sinProgressBehind;

  @NonNull
  public final AppCompatTextView progressText;

  /**
   * Called only from bind, after all ten lookups have returned non-null views, which is why every
   * parameter can be NonNull.
   */
  private CountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countDownDot1, @NonNull AppCompatTextView countDownDot2,
      @NonNull AppCompatTextView countDownHour, @NonNull AppCompatTextView countDownMin,
      @NonNull AppCompatTextView countDownSecond, @NonNull AppCompatTextView countDownTitle,
      @NonNull AppCompatImageView progressBackground, @NonNull ConstraintLayout restartCountDownLayout,
      @NonNull SinWaveProgressBar sinProgressBehind, @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.countDownDot1 = countDownDot1;
    this.countDownDot2 = countDownDot2;
    this.countDownHour = countDownHour;
    this.countDownMin = countDownMin;
    this.countDownSecond = countDownSecond;
    this.countDownTitle = countDownTitle;
    this.progressBackground = progressBackground;
    this.restartCountDownLayout = restartCountDownLayout;
    this.sinProgressBehind = sinProgressBehind;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout whose children include every id below. Lookups run in
   * field order and stop at the first miss. For example, with both count_down_dot_2 and
   * count_down_hour_tv absent, the error names count_down_dot_2 and the later ids are never
   * searched.
   */
  @NonNull
  public static CountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.count_down_dot_1;
      AppCompatTextView countDownDot1 = ViewBindings.findChildViewById(rootView, id);
      if (countDownDot1 == null) {
        break missingId;
      }

      id = R.id.count_down_dot_2;
      AppCompatTextView countDownDot2 = ViewBindings.findChildViewById(rootView, id);
      if (countDownDot2 == null) {
        break missingId;
      }

      id = R.id.count_down_hour_tv;
      AppCompatTextView countDownHour = ViewBindings.findChildViewById(rootView, id);
      if (countDownHour == null) {
        break missingId;
      }

      id = R.id.count_down_min_tv;
      AppCompatTextView countDownMin = ViewBindings.findChildViewById(rootView, id);
      if (countDownMin == null) {
        break missingId;
      }

      id = R.id.count_down_second_tv;
      AppCompatTextView countDownSecond = ViewBindings.findChildViewById(rootView, id);
      if (countDownSecond == null) {
        break missingId;
      }

      id = R.id.count_down_title;
      AppCompatTextView countDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countDownTitle == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      AppCompatImageView progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.restart_count_down_cl;
      ConstraintLayout restartCountDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (restartCountDownLayout == null) {
        break missingId;
      }

      // The result is assigned to SinWaveProgressBar, so a view with this id but of another class
      // fails here with ClassCastException instead of the missing-view error.
      id = R.id.sin_progress_behind;
      SinWaveProgressBar sinProgressBehind = ViewBindings.findChildViewById(rootView, id);
      if (sinProgressBehind == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the NullPointerException below.
      return new CountDownBinding((ConstraintLayout) rootView, countDownDot1, countDownDot2,
          countDownHour, countDownMin, countDownSecond, countDownTitle, progressBackground,
          restartCountDownLayout, sinProgressBehind, progressText);
    }
    // Reached only through a break, when id still holds the id that failed. getResourceName turns
    // it into text of the form package:id/entry, for example ending in id/count_down_min_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
