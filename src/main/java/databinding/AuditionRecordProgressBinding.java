/*
 * Wraps the audition_record_progress layout so callers reach its circular progress indicator
 * through a typed field instead of a lookup. Both inflate overloads build the view tree and hand
 * it to bind, which finds the indicator once and stores it beside the root. bind can also be
 * called directly on a tree that was inflated elsewhere.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lanlatix.weparty.R;

public final class AuditionRecordProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator recordProgress;

  private AuditionRecordProgressBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressIndicator recordProgress) {
    this.rootView = rootView;
    this.recordProgress = recordProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditionRecordProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditionRecordProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params from that parent
    // without being added to it. Adding happens only below, and a true flag with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.audition_record_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditionRecordProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.record_progress;
      CircularProgressIndicator recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new AuditionRecordProgressBinding((FrameLayout) rootView, recordProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
