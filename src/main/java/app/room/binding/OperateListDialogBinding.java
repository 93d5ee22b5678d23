/*
 * Binds a dialog layout with a ConstraintLayout root holding a cancel text, a divider and a
 * RecyclerView for the operation list. Only bind is offered, so the caller supplies the already
 * inflated root. bind either returns all three children or throws, naming the first absent ID.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class OperateListDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelBtn;

  @NonNull
  public final View divideLine;

  @NonNull
  public final RecyclerView operateList;

  private OperateListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancelBtn, @NonNull View divideLine,
      @NonNull RecyclerView operateList) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.divideLine = divideLine;
    this.operateList = operateList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperateListDialogBinding bind(@NonNull View view) {
    int id;
    // The order is cancel_btn, divide_line, operate_list, and the exception names the first of
    // these that is absent.
    missingId: {
      id = R.id.cancel_btn;
      AppCompatTextView cancelBtn = ViewBindings.findChildViewById(view, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.divide_line;
      // Typed as a plain View, so any view type carrying divide_line satisfies the lookup.
      View divideLine = ViewBindings.findChildViewById(view, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.operate_list;
      RecyclerView operateList = ViewBindings.findChildViewById(view, id);
      if (operateList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new OperateListDialogBinding((ConstraintLayout) view, cancelBtn, divideLine,
          operateList);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
