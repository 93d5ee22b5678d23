/*
 * Holds a text view, an AvatarView and a RouletteWinRateProgressBar found by id under a
 * ConstraintLayout root. There is no inflate method, so the layout is inflated elsewhere and its
 * root passed to bind. bind builds the holder only when all three lookups succeed and otherwise
 * throws.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.game.R;
import com.lanlatix.weparty.game.roulette.view.RouletteWinRateProgressBar;

public final class WinRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView winRateText;

  @NonNull
  public final AvatarView winRateAvatar;

  /**
   * The assignment in bind throws ClassCastException if win_rate_progress is a view of another
   * class.
   */
  @NonNull
  public final RouletteWinRateProgressBar winRateProgress;

  private WinRateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView winRateText,
      @NonNull AvatarView winRateAvatar,
      @NonNull RouletteWinRateProgressBar winRateProgress) {
    this.rootView = rootView;
    this.winRateText = winRateText;
    this.winRateAvatar = winRateAvatar;
    this.winRateProgress = winRateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order tv_win_rate, win_rate_avatar, win_rate_progress. For example, if
   * win_rate_avatar is absent, the message names win_rate_avatar and win_rate_progress is never
   * searched.
   */
  @NonNull
  public static WinRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_win_rate;
      AppCompatTextView winRateText = ViewBindings.findChildViewById(rootView, id);
      if (winRateText == null) {
        break missingId;
      }

      id = R.id.win_rate_avatar;
      AvatarView winRateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (winRateAvatar == null) {
        break missingId;
      }

      id = R.id.win_rate_progress;
      RouletteWinRateProgressBar winRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (winRateProgress == null) {
        break missingId;
      }

      return new WinRateBinding((ConstraintLayout) rootView, winRateText, winRateAvatar,
          winRateProgress);
    }
    // id still holds the id whose lookup failed. The message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
