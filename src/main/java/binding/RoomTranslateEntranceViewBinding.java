/*
 * Inflates R.layout.layout_room_translate_entrance straight into a caller's container and wraps
 * that container as the binding's root, without looking up any child views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lanlatix.weparty.room.R;

/**
 * Binding of layout_room_translate_entrance.xml, merged into RoomTranslateEntranceView: the
 * entrance of the room's translation settings (nothing in it is looked up).
 */
public final class RoomTranslateEntranceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RoomTranslateEntranceViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTranslateEntranceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate with a non-null parent adds the inflated views to parent, so parent
    // itself becomes the binding's root.
    inflater.inflate(R.layout.layout_room_translate_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static RoomTranslateEntranceViewBinding bind(@NonNull View rootView) {
    // rootView must be a ConstraintLayout, or this cast throws ClassCastException. No child is
    // looked up, so nothing else can make this method fail.
    return new RoomTranslateEntranceViewBinding((ConstraintLayout) rootView);
  }
}
