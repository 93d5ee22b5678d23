package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.room.migrab.widget.EldeViaButton;

/**
 * Binding with a single EldeViaButton under a ConstraintLayout root. There is no inflate method,
 * so the view must come from elsewhere and be passed to bind.
 */
public final class EldeViaBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EldeViaButton btnEldeVia;

  private EldeViaBinding(@NonNull ConstraintLayout rootView, @NonNull EldeViaButton btnEldeVia) {
    this.rootView = rootView;
    this.btnEldeVia = btnEldeVia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EldeViaBinding bind(@NonNull View rootView) {
    int id;
    // If btn_mic_grab is absent, no binding is built and the exception names that ID.
    missingId: {
      id = R.id.btn_mic_grab;
      EldeViaButton btnEldeVia = (EldeViaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnEldeVia == null) {
        break missingId;
      }

      return new EldeViaBinding((ConstraintLayout) rootView, btnEldeVia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
