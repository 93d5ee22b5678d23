/*
 * Wraps a FrameLayout-rooted action menu with cancel, delete and report text views. Only bind is
 * offered, so callers supply an already inflated view, and bind checks the three ids in order
 * before building the holder.
 */
package moment.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.moment.R;

public final class MomentActionMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView deleteText;

  @NonNull
  public final AppCompatTextView reportText;

  private MomentActionMenuBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatTextView deleteText,
      @NonNull AppCompatTextView reportText) {
    this.root = root;
    // root and container both receive rootView, so the two fields always point to the same
    // FrameLayout.
    this.container = container;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentActionMenuBinding bind(@NonNull View rootView) {
    // The root view itself also serves as the container.
    FrameLayout container = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException even when all three ids are present.
    int id;
    missingId: {
      // id names the view being searched at each step, so the exception reports the first missing
      // id of tv_cancel, tv_delete and tv_report. For example, if only tv_report is absent, the
      // message carries its resource name.
      id = R.id.tv_cancel;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_report;
      AppCompatTextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      return new MomentActionMenuBinding((FrameLayout) rootView, container, cancelText, deleteText,
          reportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
