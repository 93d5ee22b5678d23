/*
 * Holds final references to a ConstraintLayout root, one image view and two GameTextView children,
 * and returns the root from getRoot. No lookup or null check happens in this class; the
 * constructor stores its arguments unchanged.
 */
package domino.result.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.game.GameTextView;

public final class DominoResultHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final GameTextView tvDescription;

  @NonNull
  public final GameTextView tvTitle;

  private DominoResultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivResult, @NonNull GameTextView tvDescription,
      @NonNull GameTextView tvTitle) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
