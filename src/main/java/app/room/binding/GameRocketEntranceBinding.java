/*
 * Binds a layout whose root is itself a RoomRocketEntranceView, so the binding holds only that
 * root and needs no child lookups.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.game.rocket.RoomRocketEntranceView;

public final class GameRocketEntranceBinding implements ViewBinding {
  @NonNull
  public final RoomRocketEntranceView rootView;

  private GameRocketEntranceBinding(@NonNull RoomRocketEntranceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoomRocketEntranceView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRocketEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the parent's layout params on root. Attaching
    // is then done by hand, and only when asked.
    View root = inflater.inflate(R.layout.item_game_rocket_entrance, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRocketEntranceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GameRocketEntranceBinding((RoomRocketEntranceView) rootView);
  }
}
