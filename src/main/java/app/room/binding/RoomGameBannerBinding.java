/*
 * Wraps layout_room_game_banner, whose root is the Banner itself, so there are no child views to
 * look up. bind only checks for null and casts.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.widget.banner.Banner;
import com.lanlatix.weparty.room.R;

/** Holds the view of layout_room_game_banner: the room's game banner (MelsaLorView). */
public final class RoomGameBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner banner;

  private RoomGameBannerBinding(@NonNull Banner rootView) {
    this.rootView = rootView;
    // banner and rootView are the same object; the field lets callers reach the root by its typed
    // name.
    this.banner = rootView;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_game_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGameBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casts without checking the type, so a root of another type throws ClassCastException.
    return new RoomGameBannerBinding((Banner) rootView);
  }
}
