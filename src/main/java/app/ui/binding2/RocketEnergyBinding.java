/*
 * Holds the rocket energy layout's root together with its wave progress bar and four text views,
 * each found once and kept in a final field. Both inflate overloads end in bind, which looks up
 * each child in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. RocketMainPanelBinding also calls bind directly on the view it finds under layout_energy.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.commonui.widget.progress.SinWaveProgressBar;
import com.lanlatix.weparty.game.R;

/** Binds R.layout.layout_rocket_energy. */
public final class RocketEnergyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SinWaveProgressBar energyProgress;

  @NonNull
  public final TextView tvEnergyPercent;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  private RocketEnergyBinding(@NonNull LinearLayout rootView, @NonNull SinWaveProgressBar energyProgress, @NonNull TextView tvEnergyPercent, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.energyProgress = energyProgress;
    this.tvEnergyPercent = tvEnergyPercent;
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
  public static RocketEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the result is detached and the root's layout
    // attributes from XML are not applied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketEnergyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout's root and not the parent; the
    // add to the parent follows only on request.
    View root = inflater.inflate(R.layout.layout_rocket_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketEnergyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place. With tv_minute absent,
    // id ends at R.id.tv_minute, and the thrown message names that resource.
    missingId: {
      id = R.id.energy_progress;
      SinWaveProgressBar energyProgress = ViewBindings.findChildViewById(rootView, id);
      if (energyProgress == null) {
        break missingId;
      }

      id = R.id.tv_energy_percent;
      TextView tvEnergyPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyPercent == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new RocketEnergyBinding((LinearLayout) rootView, energyProgress, tvEnergyPercent, tvHour, tvMinute, tvSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
