/*
 * Holds the dialog's single bound view. inflate inflates R.layout.couple_confirm_dialog without
 * attaching, adds it to the parent when asked, and passes the root to bind. bind finds
 * selected_arrow_iv and wraps it together with the root, which it casts to LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/** The couple confirm dialog's choice not to be asked again: the arrow that marks it. */
public final class CoupleConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView selectedArrowIv;

  private CoupleConfirmDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView selectedArrowIv) {
    this.rootView = rootView;
    this.selectedArrowIv = selectedArrowIv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupleConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout params from a parent and no attaching, so the caller
    // places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupleConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.couple_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupleConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selected_arrow_iv;
      androidx.appcompat.widget.AppCompatImageView selectedArrowIv = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, a miss always reports selected_arrow_iv.
      if (selectedArrowIv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException instead of the
      // missing-view error.
      return new CoupleConfirmDialogBinding((android.widget.LinearLayout) rootView, selectedArrowIv);
    }
    // getResourceName gives the full resource name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
