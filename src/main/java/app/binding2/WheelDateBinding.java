/*
 * Binds a picker with a ConstraintLayout root, a confirm text, a tips text and five Wheel3DView
 * wheels for year, month, day, hour and minute. Only bind is offered, so the caller supplies an
 * already inflated root. bind searches the seven ids in alphabetical id order and builds the
 * binding only when all are found. The root cast happens last, after every child lookup.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;
import com.lanlatix.weparty.commonui.widget.wheel.Wheel3DView;

public final class WheelDateBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatTextView confirmButton;

  @NonNull public final AppCompatTextView tipsText;

  @NonNull public final Wheel3DView dayWheel;

  @NonNull public final Wheel3DView hourWheel;

  @NonNull public final Wheel3DView minuteWheel;

  @NonNull public final Wheel3DView monthWheel;

  @NonNull public final Wheel3DView yearWheel;

  private WheelDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView confirmButton, @NonNull AppCompatTextView tipsText,
      @NonNull Wheel3DView dayWheel, @NonNull Wheel3DView hourWheel,
      @NonNull Wheel3DView minuteWheel, @NonNull Wheel3DView monthWheel,
      @NonNull Wheel3DView yearWheel) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.tipsText = tipsText;
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelDateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups stop at the first null. For example, a root lacking both wheel_hour and wheel_year
    // reports only wheel_hour, and the minute, month and year wheels are never searched.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The wheels are fetched day, hour, minute, month, year, following the ids rather than
      // calendar order; only the id decides which wheel lands in which field.
      id = R.id.wheel_day;
      Wheel3DView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.wheel_hour;
      Wheel3DView hourWheel = ViewBindings.findChildViewById(rootView, id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.wheel_minute;
      Wheel3DView minuteWheel = ViewBindings.findChildViewById(rootView, id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.wheel_month;
      Wheel3DView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.wheel_year;
      Wheel3DView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all seven children were found, so the missing-view error takes priority.
      return new WheelDateBinding((ConstraintLayout) rootView, confirmButton, tipsText, dayWheel,
          hourWheel, minuteWheel, monthWheel, yearWheel);
    }
    // The id still held names the first missing child, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
