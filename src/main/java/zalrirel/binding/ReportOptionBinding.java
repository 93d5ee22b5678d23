/*
 * Wraps one row of the report-reason list. inflate creates the row detached and adds it to the
 * parent only on request, then hands the row to bind. bind finds the option text view and keeps it
 * with the root. A layout without that view ends in a NullPointerException carrying the resource
 * name, not in a binding with a null field.
 */
package zalrirel.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.zalrirel.R;

/** Binds R.layout.layout_report_option_item, a single-text reason row. */
public final class ReportOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView optionText;

  private ReportOptionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView optionText) {
    this.rootView = rootView;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so it returns the row, not the parent; callers
    // passing attachToParent true must supply a parent.
    View root = inflater.inflate(R.layout.layout_report_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_option;
      // The lookup only searches under rootView, so the id must belong to a child of the row.
      AppCompatTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; another root type fails with ClassCastException.
      return new ReportOptionBinding((ConstraintLayout) rootView, optionText);
    }
    // id still holds the id of the view that was not found, so the message can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
