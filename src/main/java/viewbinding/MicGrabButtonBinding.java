/*
 * Binds the mic-grab button's countdown text and progress bar. Unlike the other bindings, inflate
 * merges the layout straight into the given parent and binds the parent itself. The root this
 * binding holds is therefore the caller's ViewGroup, not a view of its own. bind looks the two ids
 * up in order and throws on the first that is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

/** The views of view_mic_grab_button, inflated into the mic-grab button: its countdown and its progress. */
public final class MicGrabButtonBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final AppCompatTextView countdownText;

  @NonNull
  public final ProgressBar vProgress;

  private MicGrabButtonBinding(@NonNull ViewGroup rootView, @NonNull AppCompatTextView countdownText,
      @NonNull ProgressBar vProgress) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the views straight into [parent] and binds them there. */
  @NonNull
  public static MicGrabButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent and no attach flag, the inflater adds the layout's views to parent,
    // which is why bind is handed parent rather than the returned view.
    inflater.inflate(R.layout.view_mic_grab_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MicGrabButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown_text;
      AppCompatTextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.v_progress;
      ProgressBar vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // The cast needs rootView to be a ViewGroup; inflate always passes one, but a direct bind
      // call with a plain View throws ClassCastException.
      return new MicGrabButtonBinding((ViewGroup) rootView, countdownText, vProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
