/*
 * Binds the one seek bar of the merged video time bar layout. inflate adds the layout's children
 * into the given parent, and bind finds the seek bar by id under that parent, which then serves as
 * the binding's root. A missing seek bar fails at once with a NullPointerException naming the id's
 * resource name.
 */
package oblanex.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.weldadex.oblanex.R;

/**
 * <p>The binding is to layout: {@code layout_oblanex_video_time_bar}, merged into
 * OblanexVideoTimeBar: the guide video's seek bar.
 */
public final class VideoTimeBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar seekBar;

  private VideoTimeBarBinding(@NonNull View rootView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTimeBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching the children to parent is what lets bind search parent for the seek bar.
    inflater.inflate(R.layout.layout_oblanex_video_time_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoTimeBarBinding bind(@NonNull View rootView) {
    int id = R.id.seek_bar;
    SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
    if (seekBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new VideoTimeBarBinding(rootView, seekBar);
  }
}
