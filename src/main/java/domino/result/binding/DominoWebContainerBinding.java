/*
 * Gives typed access to a ConstraintLayout root and six required children: a DotView, a
 * FragmentContainerView, a FrameLayout and three children typed only as View. bind resolves them
 * in the order dot_view_message, fcv, fl_web_container, iv_emotion, iv_message, v_safe, and throws
 * naming the first one it cannot find. When all six exist, it returns a holder whose final fields
 * point at them.
 */
package domino.result.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.dot.DotView;
import com.lanlatix.weparty.weldadex.domino.R;

public final class DominoWebContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DotView dotViewMessage;

  @NonNull
  public final FragmentContainerView fcv;

  @NonNull
  public final FrameLayout flWebContainer;

  /**
   * ivEmotion, ivMessage and vSafe keep the plain View type, so callers must cast them to reach
   * any subclass methods.
   */
  @NonNull
  public final View ivEmotion;

  @NonNull
  public final View ivMessage;

  @NonNull
  public final View vSafe;

  private DominoWebContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotView dotViewMessage, @NonNull FragmentContainerView fcv,
      @NonNull FrameLayout flWebContainer, @NonNull View ivEmotion, @NonNull View ivMessage,
      @NonNull View vSafe) {
    this.rootView = rootView;
    this.dotViewMessage = dotViewMessage;
    this.fcv = fcv;
    this.flWebContainer = flWebContainer;
    this.ivEmotion = ivEmotion;
    this.ivMessage = ivMessage;
    this.vSafe = vSafe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DominoWebContainerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dot_view_message;
      DotView dotViewMessage = (DotView) ViewBindings.findChildViewById(rootView, id);
      if (dotViewMessage == null) {
        break missingId;
      }

      id = R.id.fcv;
      FragmentContainerView fcv = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fcv == null) {
        break missingId;
      }

      id = R.id.fl_web_container;
      FrameLayout flWebContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      // With no cast, a view of any class under iv_emotion passes; only its absence fails the
      // bind, and the same holds for iv_message and v_safe.
      View ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.iv_message;
      View ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.v_safe;
      View vSafe = ViewBindings.findChildViewById(rootView, id);
      if (vSafe == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException even though every child was found.
      return new DominoWebContainerBinding((ConstraintLayout) rootView, dotViewMessage, fcv,
          flWebContainer, ivEmotion, ivMessage, vSafe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
