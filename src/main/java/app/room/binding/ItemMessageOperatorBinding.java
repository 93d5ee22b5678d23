/*
 * Binds a two-view list item, an operator text and a line view, either by inflating it fresh or by
 * wrapping a root that already exists. Because inflate always ends in bind, both paths apply the
 * same checks.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class ItemMessageOperatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView operatorText;

  @NonNull
  public final View viewLine;

  private ItemMessageOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView operatorText, @NonNull View viewLine) {
    this.rootView = rootView;
    this.operatorText = operatorText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so it can supply layout params, but attach is false, so root is the item's
    // own view rather than the parent, and bind gets the right root. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageOperatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.operator_text;
      AppCompatTextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast, and only after both children
      // were found.
      return new ItemMessageOperatorBinding((LinearLayout) rootView, operatorText, viewLine);
    }
    // id holds operator_text or view_line, whichever lookup broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
