/*
 * Binds a ConstraintLayout that lays out four LudoSingleMatchingSeatView seats, a Barrier and a
 * GameButton. bind looks up six children by id: the barrier first, then mic_1 through mic_4, then
 * op_btn. It gives up at the first one that is absent by throwing with its resource name. When
 * every lookup succeeds it casts the root and returns an immutable holder whose getRoot yields
 * that root.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameButton;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.micseat.game.ludo.LudoSingleMatchingSeatView;

public final class LudoMatchingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view; it is looked up like any other child and must be
   * present for bind to succeed.
   */
  @NonNull
  public final Barrier barrierMicBottom;

  @NonNull
  public final LudoSingleMatchingSeatView mic1;

  @NonNull
  public final LudoSingleMatchingSeatView mic2;

  @NonNull
  public final LudoSingleMatchingSeatView mic3;

  @NonNull
  public final LudoSingleMatchingSeatView mic4;

  @NonNull
  public final GameButton opBtn;

  /**
   * Private, so each instance comes from bind with all seven references non-null.
   */
  private LudoMatchingBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierMicBottom,
      @NonNull LudoSingleMatchingSeatView mic1, @NonNull LudoSingleMatchingSeatView mic2,
      @NonNull LudoSingleMatchingSeatView mic3, @NonNull LudoSingleMatchingSeatView mic4,
      @NonNull GameButton opBtn) {
    this.rootView = rootView;
    this.barrierMicBottom = barrierMicBottom;
    this.mic1 = mic1;
    this.mic2 = mic2;
    this.mic3 = mic3;
    this.mic4 = mic4;
    this.opBtn = opBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LudoMatchingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barrier_mic_bottom;
      Barrier barrierMicBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierMicBottom == null) {
        break missingId;
      }

      // If mic_3 is the absent seat, mic_1 and mic_2 have already been found but are dropped, and
      // the error names mic_3.
      id = R.id.mic_1;
      LudoSingleMatchingSeatView mic1 = ViewBindings.findChildViewById(rootView, id);
      if (mic1 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      LudoSingleMatchingSeatView mic2 = ViewBindings.findChildViewById(rootView, id);
      if (mic2 == null) {
        break missingId;
      }

      id = R.id.mic_3;
      LudoSingleMatchingSeatView mic3 = ViewBindings.findChildViewById(rootView, id);
      if (mic3 == null) {
        break missingId;
      }

      id = R.id.mic_4;
      LudoSingleMatchingSeatView mic4 = ViewBindings.findChildViewById(rootView, id);
      if (mic4 == null) {
        break missingId;
      }

      id = R.id.op_btn;
      GameButton opBtn = ViewBindings.findChildViewById(rootView, id);
      if (opBtn == null) {
        break missingId;
      }

      // Seats are stored in id order, so mic1 through mic4 map to mic_1 through mic_4.
      return new LudoMatchingBinding((ConstraintLayout) rootView, barrierMicBottom, mic1, mic2, mic3,
          mic4, opBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
