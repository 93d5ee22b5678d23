/*
 * Binds the game entrance views that a merge layout places straight into a caller's parent.
 * inflate adds the layout's children to parent and then binds parent itself. The holder's root is
 * therefore the caller's own view, and the looked-up views are its children. bind checks the icon,
 * state text, download group and progress bar in that order, and throws naming the first one
 * absent.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/** Holds the views of layout_game_entrance_state, a room game's entrance with its package's download. */
public final class GameEntranceStateBinding implements ViewBinding {
  /**
   * Plain View, because with a merge layout this is whatever parent the caller supplied, not a
   * view of the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivGameIcon;

  @NonNull
  public final AppCompatTextView tvGameState;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to all the views it references.
   */
  @NonNull
  public final Group groupDownload;

  @NonNull
  public final ProgressBar progressBar;

  private GameEntranceStateBinding(@NonNull View rootView, @NonNull AppCompatImageView ivGameIcon,
      @NonNull AppCompatTextView tvGameState, @NonNull Group groupDownload,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameState = tvGameState;
    this.groupDownload = groupDownload;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent. */
  @NonNull
  public static GameEntranceStateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, which a merge layout needs since it has no root
    // of its own to return.
    inflater.inflate(R.layout.layout_game_entrance_state, parent);
    return bind(parent);
  }

  @NonNull
  public static GameEntranceStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_game_icon;
      AppCompatImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_state;
      AppCompatTextView tvGameState = ViewBindings.findChildViewById(rootView, id);
      if (tvGameState == null) {
        break missingId;
      }

      id = R.id.group_download;
      Group groupDownload = ViewBindings.findChildViewById(rootView, id);
      if (groupDownload == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new GameEntranceStateBinding(rootView, ivGameIcon, tvGameState, groupDownload,
          progressBar);
    }
    // id still holds the id of the lookup that broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
