/*
 * Wraps a page whose whole layout is one RecyclerView. Only bind is offered, so the caller
 * inflates the page and passes its root in.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The view of fragment_room_game_emotion_page: one game room emotion page's grid. */
public final class FragmentMelsaLorEmotionPageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMelsaLorEmotionPageBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // recyclerView and rootView are the same view. bind looks nothing up, so a root that is not a
    // RecyclerView fails there with a ClassCastException.
    this.recyclerView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMelsaLorEmotionPageBinding bind(@NonNull View rootView) {
    return new FragmentMelsaLorEmotionPageBinding((RecyclerView) rootView);
  }
}
