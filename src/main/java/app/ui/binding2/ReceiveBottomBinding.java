/*
 * Inflates or binds a small layout with a text view and a plain View, and keeps them beside the
 * ConstraintLayout root. inflate always ends in bind, so both paths share the same lookups and
 * fail the same way on a missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.game.R;

public final class ReceiveBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView unReceiveDesc;

  /**
   * Typed only as View, so a view of any class with this id is accepted without a cast failure.
   */
  @NonNull
  public final View receiveCompleteSpace;

  private ReceiveBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView unReceiveDesc, @NonNull View receiveCompleteSpace) {
    this.rootView = rootView;
    this.unReceiveDesc = unReceiveDesc;
    this.receiveCompleteSpace = receiveCompleteSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Attach is passed as false so the inflater returns the new root rather than the parent. A null
   * parent is only allowed when attachToParent is false, because addView is called on it.
   */
  @NonNull
  public static ReceiveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_red_packet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiveBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_un_receive_desc;
      AppCompatTextView unReceiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (unReceiveDesc == null) {
        break missingId;
      }

      id = R.id.view_receive_complete_space;
      View receiveCompleteSpace = ViewBindings.findChildViewById(rootView, id);
      if (receiveCompleteSpace == null) {
        break missingId;
      }

      // Both children were found at this point, but the cast still throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ReceiveBottomBinding((ConstraintLayout) rootView, unReceiveDesc,
          receiveCompleteSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
