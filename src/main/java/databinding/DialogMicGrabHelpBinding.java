/*
 * Binds the FrameLayout root of dialog_mic_grab_help and the FrameLayout child with id
 * fl_web_channel. inflate creates the layout and passes its root to bind, which finds that child
 * or throws, naming the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

public final class DialogMicGrabHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebChannel;

  private DialogMicGrabHelpBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWebChannel) {
    this.rootView = rootView;
    this.flWebChannel = flWebChannel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMicGrabHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the layout's own root. It is added to parent only
    // afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mic_grab_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicGrabHelpBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the error path,
    // where id still holds the id that was not found.
    missingId: {
      id = R.id.fl_web_channel;
      FrameLayout flWebChannel = ViewBindings.findChildViewById(rootView, id);
      if (flWebChannel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogMicGrabHelpBinding((FrameLayout) rootView, flWebChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
