/*
 * Binds the views of one music list row to typed final fields, either by inflating the item_music
 * layout or by binding a view that is already inflated. Both paths end in bind, which looks up
 * each required child by ID in a fixed order. If one is absent it throws, naming the first missing
 * ID, instead of returning a partly filled binding. Fields are set once in the private constructor
 * and read directly by callers.
 */
package music.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.widget.progress.CircleProgressBar;
import com.lanlatix.weparty.music.R;

public final class MusicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView downloadButton;

  @NonNull
  public final CircleProgressBar downloadProgress;

  @NonNull
  public final FrameLayout downloadProgressLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final AppCompatTextView musicInfoView;

  @NonNull
  public final AppCompatTextView musicNameView;

  @NonNull
  public final AppCompatImageView playingIcon;

  @NonNull
  public final FrameLayout statusLayout;

  /**
   * Private, so instances come only from bind after every lookup has passed; it stores the
   * references and does no other work.
   */
  private MusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addButton, @NonNull AppCompatImageView downloadButton,
      @NonNull CircleProgressBar downloadProgress, @NonNull FrameLayout downloadProgressLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull AppCompatTextView musicInfoView,
      @NonNull AppCompatTextView musicNameView, @NonNull AppCompatImageView playingIcon,
      @NonNull FrameLayout statusLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.downloadButton = downloadButton;
    this.downloadProgress = downloadProgress;
    this.downloadProgressLayout = downloadProgressLayout;
    this.infoLayout = infoLayout;
    this.musicInfoView = musicInfoView;
    this.musicNameView = musicNameView;
    this.playingIcon = playingIcon;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates item_music with attach false so the returned root is the row itself, while a non-null
   * parent still supplies layout params. Attaching is done afterwards with addView, so parent must
   * be non-null whenever attachToParent is true.
   */
  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants but not the root itself. id is set before
   * each lookup so a break leaves it holding the failing ID. For example, if add_iv is found but
   * download_iv is not, the block exits with id equal to download_iv's value and the message names
   * download_iv.
   */
  @NonNull
  public static MusicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.add_iv;
      AppCompatImageView addButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.download_iv;
      AppCompatImageView downloadButton =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_progress;
      CircleProgressBar downloadProgress =
          (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_progress_layout;
      FrameLayout downloadProgressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.music_info;
      AppCompatTextView musicInfoView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (musicInfoView == null) {
        break missingId;
      }

      id = R.id.music_name;
      AppCompatTextView musicNameView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (musicNameView == null) {
        break missingId;
      }

      id = R.id.playing_iv;
      AppCompatImageView playingIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playingIcon == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new MusicItemBinding((ConstraintLayout) rootView, addButton, downloadButton,
          downloadProgress, downloadProgressLayout, infoLayout, musicInfoView, musicNameView,
          playingIcon, statusLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
