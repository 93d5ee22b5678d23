/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout. These are two barriers,
 * two text views and two plain views. The only way to build one is the static bind method. It
 * looks up each child by resource id under the given root and casts the root only once all six are
 * found. If any child is absent, bind throws a NullPointerException naming it, so callers get
 * either a fully filled binding or none.
 */
package medal.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.medal.R;

public final class MedalBarrierBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final GameTextView textNum;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private MedalBarrierBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierLeft,
      @NonNull Barrier barrierRight, @NonNull AppCompatTextView text,
      @NonNull GameTextView textNum, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.text = text;
    this.textNum = textNum;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalBarrierBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    // Each break leaves this labeled block and skips the remaining lookups, landing on the error
    // path below. The block's last statement returns, so the error path runs only after a break.
    missingId: {
      id = R.id.barrier_left;
      Barrier barrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      GameTextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, not with the missing-view message.
      return new MedalBarrierBinding((ConstraintLayout) rootView, barrierLeft, barrierRight, text,
          textNum, viewLeft, viewRight);
    }
    // Example: if both barriers are found but tv_text is absent, id still equals R.id.tv_text.
    // getResourceName gives the package:type/entry form, so the message ends in id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
