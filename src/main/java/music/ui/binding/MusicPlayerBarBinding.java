/*
 * Binds the player control bar: its name, play time and duration text, the play, close, mode and
 * volume buttons, the progress seek bar and a top layout. Only bind is offered, and
 * MusicPanelBinding calls it for its embedded bar, so the root handed in must be a
 * ConstraintLayout. Unlike the other fields, container is not looked up by ID; it is the root
 * itself, so container and rootView always refer to the same object.
 */
package music.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.music.R;

public final class MusicPlayerBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationView;

  /**
   * Same object as rootView; bind assigns it from the root, so it is not a separate view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView musicNameView;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView playCloseButton;

  @NonNull
  public final AppCompatImageView playModeButton;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final AppCompatTextView playTimeView;

  @NonNull
  public final AppCompatImageView playVolumeButton;

  @NonNull
  public final ConstraintLayout topLayout;

  private MusicPlayerBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationView, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView musicNameView, @NonNull AppCompatImageView playButton,
      @NonNull AppCompatImageView playCloseButton, @NonNull AppCompatImageView playModeButton,
      @NonNull AppCompatSeekBar progressBar, @NonNull AppCompatTextView playTimeView,
      @NonNull AppCompatImageView playVolumeButton, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.durationView = durationView;
    this.container = container;
    this.musicNameView = musicNameView;
    this.playButton = playButton;
    this.playCloseButton = playCloseButton;
    this.playModeButton = playModeButton;
    this.progressBar = progressBar;
    this.playTimeView = playTimeView;
    this.playVolumeButton = playVolumeButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayerBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Checked first; if duration_time is missing, the break happens before the root is cast at
      // all.
      id = R.id.duration_time;
      AppCompatTextView durationView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      // No lookup is needed because findChildViewById never matches the root itself. The cast runs
      // before the music_name lookup, so a root of another type throws ClassCastException here
      // even if later children are missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.music_name;
      AppCompatTextView musicNameView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (musicNameView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      AppCompatImageView playButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_close;
      AppCompatImageView playCloseButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playCloseButton == null) {
        break missingId;
      }

      id = R.id.play_mode;
      AppCompatImageView playModeButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playModeButton == null) {
        break missingId;
      }

      id = R.id.play_progress;
      AppCompatSeekBar progressBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.play_time;
      AppCompatTextView playTimeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (playTimeView == null) {
        break missingId;
      }

      id = R.id.play_volume;
      AppCompatImageView playVolumeButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playVolumeButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all nine ID lookups succeeded; the root is cast again here, and it is
      // the same object already held as container.
      return new MusicPlayerBarBinding((ConstraintLayout) rootView, durationView, container,
          musicNameView, playButton, playCloseButton, playModeButton, progressBar, playTimeView,
          playVolumeButton, topLayout);
    }
    // Only reached by a break, with id naming the first of the nine lookups that returned null.
    // The NullPointerException propagates to any caller, including MusicPanelBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
