/*
 * Binds the mode chooser, whose layout is inflated straight into the parent view, so that parent
 * becomes the root. bind finds the title text, then the mode list, and fails on the first that is
 * missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.R;

/**
 * The views of view_room_game_choose_mode, inflated straight into the ChooseModeView: the title
 * and the grid of modes.
 */
public final class ChooseModeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  private ChooseModeBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseModeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent and no attachToRoot argument, the inflater attaches the views;
    // bind(parent) then searches the views just added under it.
    inflater.inflate(R.layout.view_room_game_choose_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static ChooseModeBinding bind(@NonNull View rootView) {
    int id;
    // If title_text is found but recycler_view is not, id still holds recycler_view when the block
    // breaks, and its resource name ends the message.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ChooseModeBinding(rootView, titleText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
