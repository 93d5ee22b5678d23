/*
 * Binds a ConstraintLayout root inflated from R.layout.item_play_center_title to a title TextView,
 * a plain View and a LinearLayout. inflate creates the tree and passes it to bind, which finds the
 * three children in order or throws for the first missing one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/** The views of item_play_center_title: a play center section's title, its split line and its operators. */
public final class RoomPlayCenterTitleBinding implements ViewBinding {
  /**
   * Private, so the root is only reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The child with ID spilt_line is held only as a plain View.
   */
  @NonNull
  public final View spiltLine;

  @NonNull
  public final LinearLayout llOperatorContainer;

  private RoomPlayCenterTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull View spiltLine, @NonNull LinearLayout llOperatorContainer) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.spiltLine = spiltLine;
    this.llOperatorContainer = llOperatorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPlayCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params but the inflater does not attach. addView below attaches, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPlayCenterTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break leaves id set to the missing view.
    // Example: if ll_operator_container is missing, the first two lookups succeed and the
    // exception names ll_operator_container.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.spilt_line;
      View spiltLine = ViewBindings.findChildViewById(rootView, id);
      if (spiltLine == null) {
        break missingId;
      }
      id = R.id.ll_operator_container;
      LinearLayout llOperatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOperatorContainer == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RoomPlayCenterTitleBinding((ConstraintLayout) rootView, tvTitle, spiltLine, llOperatorContainer);
    }
    // The message carries the ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
