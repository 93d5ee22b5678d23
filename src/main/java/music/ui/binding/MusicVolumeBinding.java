/*
 * Binds a volume control, made of a seek bar and a text view for the rate, with a LinearLayout
 * root. It can inflate layout_music_volume itself or bind an existing view. Both inflate overloads
 * end in bind, which throws naming the first missing child.
 */
package music.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.weparty.music.R;

public final class MusicVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar volumeSeekBar;

  @NonNull
  public final AppCompatTextView volumeRateView;

  private MusicVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar volumeSeekBar, @NonNull AppCompatTextView volumeRateView) {
    this.rootView = rootView;
    this.volumeSeekBar = volumeSeekBar;
    this.volumeRateView = volumeRateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: nothing is attached, and the root gets no layout params from a
   * parent, so its own layout_width and layout_height attributes are not applied.
   */
  @NonNull
  public static MusicVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the return value the inflated root. A
    // parent, when given, still supplies layout params, and it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_music_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicVolumeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.volume_progress;
      AppCompatSeekBar volumeSeekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      id = R.id.volume_rate;
      AppCompatTextView volumeRateView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeRateView == null) {
        break missingId;
      }

      return new MusicVolumeBinding((LinearLayout) rootView, volumeSeekBar, volumeRateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
