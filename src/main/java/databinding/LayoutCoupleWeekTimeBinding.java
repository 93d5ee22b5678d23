/*
 * Binds the layout_couple_week_time layout: four text views for days, hours, minutes and seconds
 * under a LinearLayout root. Each inflate overload inflates without attaching, adds the root to
 * the parent when asked, and calls bind. bind finds the four children by ID and builds the
 * binding, or throws a NullPointerException naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/**
 * Holds the views of layout_couple_week_time: the days, hours, minutes and seconds left of the couple week.
 */
public final class LayoutCoupleWeekTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvSecond;

  private LayoutCoupleWeekTimeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvMinute, @NonNull AppCompatTextView tvSecond) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoupleWeekTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoupleWeekTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToParent true with a null parent
    // fails on the addView below.
    View root = inflater.inflate(R.layout.layout_couple_week_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoupleWeekTimeBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    // Lookups run day, hour, minute, second, and id always holds the one in progress. If tv_hour
    // is absent, the exception names tv_hour and the minute and second views are never searched.
    missingId: {
      id = R.id.tv_day;
      // A child with this ID that is not an AppCompatTextView throws a ClassCastException here.
      AppCompatTextView tvDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      AppCompatTextView tvHour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      AppCompatTextView tvMinute = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      AppCompatTextView tvSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws a
      // ClassCastException.
      return new LayoutCoupleWeekTimeBinding((LinearLayout) rootView, tvDay, tvHour, tvMinute, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
