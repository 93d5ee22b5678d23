/*
 * Binds a layout that has no child views to look up, so the binding just holds its root. bind
 * accepts any view type and only rejects null, throwing NullPointerException with the message
 * "rootView"; inflate creates the view detached and adds it to parent only when attachToParent is
 * true.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.room.R;

public final class MelsaLorEmotionSpaceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private MelsaLorEmotionSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MelsaLorEmotionSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MelsaLorEmotionSpaceBinding(rootView);
  }

  @NonNull
  public static MelsaLorEmotionSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_game_emotion_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
