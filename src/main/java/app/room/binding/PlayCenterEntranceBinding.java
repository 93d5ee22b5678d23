/*
 * Binds the item_play_center_entrance layout: a ConstraintLayout root with an AppCompatImageView
 * and a BaseTextView. inflate builds the tree, attaches it only when asked, and passes the root to
 * bind. bind finds both children by ID and either returns a binding through the private
 * constructor or throws naming the first absent one.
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

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.room.R;

public final class PlayCenterEntranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEntrance;

  @NonNull
  public final BaseTextView tvEntrance;

  private PlayCenterEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEntrance, @NonNull BaseTextView tvEntrance) {
    this.rootView = rootView;
    this.ivEntrance = ivEntrance;
    this.tvEntrance = tvEntrance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayCenterEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here so the parent only lends layout params; addView attaches
    // afterwards, and a true attachToParent with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_play_center_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With both children missing, the loop breaks at iv_entrance, so only that ID's resource name is
   * reported. A child of the wrong class under either ID fails the typed assignment with
   * ClassCastException instead.
   */
  @NonNull
  public static PlayCenterEntranceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_entrance;
      AppCompatImageView ivEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.tv_entrance;
      BaseTextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new PlayCenterEntranceBinding((ConstraintLayout) rootView, ivEntrance, tvEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
