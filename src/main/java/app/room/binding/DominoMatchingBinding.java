/*
 * Wraps a domino matching layout whose root is a ConstraintLayout, holding typed references to its
 * barrier, the ivVs image, two DominoMatchingSeatView seats and a GameButton. bind looks up each
 * child by ID in a fixed order. It either builds the binding with all five found or throws, so
 * callers never get a half-filled instance.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameButton;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.micseat.game.domino.DominoMatchingSeatView;

public final class DominoMatchingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierMicBottom;

  @NonNull
  public final AppCompatImageView ivVs;

  @NonNull
  public final DominoMatchingSeatView mic1;

  @NonNull
  public final DominoMatchingSeatView mic2;

  @NonNull
  public final GameButton opBtn;

  private DominoMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMicBottom, @NonNull AppCompatImageView ivVs,
      @NonNull DominoMatchingSeatView mic1, @NonNull DominoMatchingSeatView mic2,
      @NonNull GameButton opBtn) {
    this.rootView = rootView;
    this.barrierMicBottom = barrierMicBottom;
    this.ivVs = ivVs;
    this.mic1 = mic1;
    this.mic2 = mic2;
    this.opBtn = opBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: view must be the ConstraintLayout root of this layout. Any other root type fails
   * the cast at the end with ClassCastException, and only after all five lookups have succeeded.
   */
  @NonNull
  public static DominoMatchingBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if mic_2 is absent, the exception names mic_2 and op_btn is never searched.
    missingId: {
      id = R.id.barrier_mic_bottom;
      Barrier barrierMicBottom = ViewBindings.findChildViewById(view, id);
      if (barrierMicBottom == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      AppCompatImageView ivVs = ViewBindings.findChildViewById(view, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.mic_1;
      DominoMatchingSeatView mic1 = ViewBindings.findChildViewById(view, id);
      if (mic1 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      DominoMatchingSeatView mic2 = ViewBindings.findChildViewById(view, id);
      if (mic2 == null) {
        break missingId;
      }

      id = R.id.op_btn;
      GameButton opBtn = ViewBindings.findChildViewById(view, id);
      if (opBtn == null) {
        break missingId;
      }

      return new DominoMatchingBinding((ConstraintLayout) view, barrierMicBottom, ivVs, mic1, mic2,
          opBtn);
    }
    // getResourceName turns the numeric ID back into its package:id/name form for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
