/*
 * Holds final references to a ConstraintLayout root, a Barrier and eight child views of fixed
 * classes, three of which are typed only as View. The private constructor stores each argument as
 * given, and getRoot returns the root. Nothing in the class looks views up or checks them for
 * null, and the NonNull annotations are checked only by tools, not at run time.
 */
package domino.result.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.game.GameTextView;

public final class DominoResultBarrierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivImgF1;

  @NonNull
  public final AppCompatImageView ivImgF2;

  @NonNull
  public final View vDividerF1;

  @NonNull
  public final AppCompatImageView vH1;

  /**
   * vH2 and vH5 are plain View, so code using them can rely only on methods every View has.
   */
  @NonNull
  public final View vH2;

  @NonNull
  public final GameTextView vH3;

  @NonNull
  public final GameTextView vH4;

  @NonNull
  public final View vH5;

  private DominoResultBarrierBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView ivImgF1, @NonNull AppCompatImageView ivImgF2,
      @NonNull View vDividerF1, @NonNull AppCompatImageView vH1, @NonNull View vH2,
      @NonNull GameTextView vH3, @NonNull GameTextView vH4, @NonNull View vH5) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivImgF1 = ivImgF1;
    this.ivImgF2 = ivImgF2;
    this.vDividerF1 = vDividerF1;
    this.vH1 = vH1;
    this.vH2 = vH2;
    this.vH3 = vH3;
    this.vH4 = vH4;
    this.vH5 = vH5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
