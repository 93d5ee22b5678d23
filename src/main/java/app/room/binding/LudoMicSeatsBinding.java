/*
 * Collects four seat views, the layout around them and an action button from a root that has
 * already been inflated, so callers reach them as fields. bind checks the ids in the order mic_1
 * to mic_4, then mic_seat_cl, then op_btn, and throws for the first one it cannot find.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameButton;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.micseat.game.ludo.LudoTeamMatchingSeatView;

public final class LudoMicSeatsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * mic1 to mic4 share one type and are filled from ids mic_1 to mic_4 in that order; they are
   * kept as separate fields, not as a list.
   */
  @NonNull
  public final LudoTeamMatchingSeatView mic1;

  @NonNull
  public final LudoTeamMatchingSeatView mic2;

  @NonNull
  public final LudoTeamMatchingSeatView mic3;

  @NonNull
  public final LudoTeamMatchingSeatView mic4;

  /**
   * Filled from the id mic_seat_cl, so the field name and the layout id differ.
   */
  @NonNull
  public final ConstraintLayout micSeatLayout;

  /**
   * Filled from the id op_btn.
   */
  @NonNull
  public final GameButton opButton;

  private LudoMicSeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LudoTeamMatchingSeatView mic1, @NonNull LudoTeamMatchingSeatView mic2,
      @NonNull LudoTeamMatchingSeatView mic3, @NonNull LudoTeamMatchingSeatView mic4,
      @NonNull ConstraintLayout micSeatLayout, @NonNull GameButton opButton) {
    this.rootView = rootView;
    this.mic1 = mic1;
    this.mic2 = mic2;
    this.mic3 = mic3;
    this.mic4 = mic4;
    this.micSeatLayout = micSeatLayout;
    this.opButton = opButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LudoMicSeatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If mic_1 exists but mic_3 does not, the break at the third check leaves id at mic_3 and
      // the exception names only that id, even if mic_4 or op_btn are also absent.
      id = R.id.mic_1;
      LudoTeamMatchingSeatView mic1 = ViewBindings.findChildViewById(rootView, id);
      if (mic1 == null) {
        break missingId;
      }

      id = R.id.mic_2;
      LudoTeamMatchingSeatView mic2 = ViewBindings.findChildViewById(rootView, id);
      if (mic2 == null) {
        break missingId;
      }

      id = R.id.mic_3;
      LudoTeamMatchingSeatView mic3 = ViewBindings.findChildViewById(rootView, id);
      if (mic3 == null) {
        break missingId;
      }

      id = R.id.mic_4;
      LudoTeamMatchingSeatView mic4 = ViewBindings.findChildViewById(rootView, id);
      if (mic4 == null) {
        break missingId;
      }

      id = R.id.mic_seat_cl;
      ConstraintLayout micSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (micSeatLayout == null) {
        break missingId;
      }

      id = R.id.op_btn;
      GameButton opButton = ViewBindings.findChildViewById(rootView, id);
      if (opButton == null) {
        break missingId;
      }

      // The root is not checked until this cast: a root of another class throws ClassCastException
      // after all six lookups.
      return new LudoMicSeatsBinding((ConstraintLayout) rootView, mic1, mic2, mic3, mic4,
          micSeatLayout, opButton);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
