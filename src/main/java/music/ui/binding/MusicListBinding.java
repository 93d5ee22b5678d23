/*
 * Binds a list screen's root FrameLayout to its empty-state view and its RecyclerView. Only bind
 * is offered, so the caller must supply an already inflated view. bind checks empty_view, then
 * music_list, and throws naming the first one missing.
 */
package music.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.commonui.widget.CommonEmptyErrorView;
import com.lanlatix.weparty.music.R;

public final class MusicListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonEmptyErrorView emptyView;

  @NonNull
  public final RecyclerView musicList;

  private MusicListBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyErrorView emptyView, @NonNull RecyclerView musicList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.musicList = musicList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.empty_view;
      CommonEmptyErrorView emptyView = (CommonEmptyErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.music_list;
      RecyclerView musicList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      // Both children exist here; the cast requires the passed root to be a FrameLayout.
      return new MusicListBinding((FrameLayout) rootView, emptyView, musicList);
    }
    // Only reached by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
