/*
 * Binds layout_task_gift_record_time, a ConstraintLayout holding one time text; inflate builds the
 * views and bind checks that tv_time exists, throwing with its name if not.
 */
package roomtask.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.roomtask.R;

/**
 * ViewBinding for {@code layout_task_gift_record_time.xml}
 */
public final class GiftRecordTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTime;

  private GiftRecordTimeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is made without a parent's layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout's root, then adds it by hand when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_gift_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftRecordTimeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means tv_time is missing, and id holds its id for
    // the message.
    missingId: {
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new GiftRecordTimeBinding((ConstraintLayout) rootView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
