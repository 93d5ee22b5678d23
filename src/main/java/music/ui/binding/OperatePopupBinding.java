/*
 * Binds a small popup with a single delete text view inside a LinearLayoutCompat root, either by
 * inflating layout_music_operate_popup or by binding an existing view. Both inflate overloads
 * funnel into bind, which returns only after delete is found.
 */
package music.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lanlatix.weparty.music.R;

public final class OperatePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView deleteView;

  private OperatePopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView deleteView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached, and the root's layout params from
    // XML are dropped because there is no parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_music_operate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.delete;
      AppCompatTextView deleteView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      // The only lookup passed; a root that is not a LinearLayoutCompat makes this cast throw.
      return new OperatePopupBinding((LinearLayoutCompat) rootView, deleteView);
    }
    // Reached only if delete is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
