/*
 * Binds the item_game_center_entrance_room layout: a ConstraintLayout root holding a
 * ShapeableImageView, a BaseTextView and a GameDownloadView. inflate builds the view tree,
 * attaches it only when asked, and hands the root to bind. bind finds the three children by ID and
 * either returns a binding through the private constructor or throws naming the first absent ID.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.game.gamestate.GameDownloadView;
import com.google.android.material.imageview.ShapeableImageView;

public final class GameCenterEntranceRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivEntrance;

  @NonNull
  public final BaseTextView tvEntrance;

  @NonNull
  public final GameDownloadView vDownload;

  private GameCenterEntranceRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivEntrance, @NonNull BaseTextView tvEntrance,
      @NonNull GameDownloadView vDownload) {
    this.rootView = rootView;
    this.ivEntrance = ivEntrance;
    this.tvEntrance = tvEntrance;
    this.vDownload = vDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCenterEntranceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is refused, so the parent only supplies layout params
    // for the root; addView below does the attaching, and with attachToParent true a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_game_center_entrance_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches only the root's descendants and returns null when the root is not a
   * ViewGroup, in which case the first ID, iv_entrance, is reported. A view found under the right
   * ID but of another class fails the typed assignment with ClassCastException.
   */
  @NonNull
  public static GameCenterEntranceRoomBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_entrance;
      ShapeableImageView ivEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivEntrance == null) {
        break missingId;
      }

      id = R.id.tv_entrance;
      BaseTextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance == null) {
        break missingId;
      }

      id = R.id.v_download;
      GameDownloadView vDownload = ViewBindings.findChildViewById(rootView, id);
      if (vDownload == null) {
        break missingId;
      }

      // The root is cast last, after all three lookups, so a wrong root type surfaces only once
      // every child has been found.
      return new GameCenterEntranceRoomBinding((ConstraintLayout) rootView, ivEntrance, tvEntrance,
          vDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
