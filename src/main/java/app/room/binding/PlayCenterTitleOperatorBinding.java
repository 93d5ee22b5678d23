/*
 * Holds an operator icon and a small dot view inside a ConstraintLayout root. The one-argument
 * inflate forwards to the three-argument form with no parent, which inflates the layout and passes
 * the root to bind. bind looks up both children and either returns the holder or throws, naming
 * the first missing view.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class PlayCenterTitleOperatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOperator;

  @NonNull
  public final View viewOperatorDot;

  private PlayCenterTitleOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOperator, @NonNull View viewOperatorDot) {
    this.rootView = rootView;
    this.ivOperator = ivOperator;
    this.viewOperatorDot = viewOperatorDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayCenterTitleOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached, so
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayCenterTitleOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_play_center_title_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayCenterTitleOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_operator;
      AppCompatImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.view_operator_dot;
      // The dot is found as a plain View, so any view type under that id is accepted.
      View viewOperatorDot = ViewBindings.findChildViewById(rootView, id);
      if (viewOperatorDot == null) {
        break missingId;
      }

      return new PlayCenterTitleOperatorBinding((ConstraintLayout) rootView, ivOperator,
          viewOperatorDot);
    }
    // This runs only after a break, never after the return, so id always names a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
