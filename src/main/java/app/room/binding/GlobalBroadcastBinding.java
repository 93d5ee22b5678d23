/*
 * Holds a ConstraintLayout root with a RecyclerView and two text views, bound from a view that is
 * already inflated. bind resolves the children in the order list, tip, title. The first null
 * lookup leaves its id in place, so the thrown NullPointerException names that resource, and only
 * a complete set produces the holder.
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

public final class GlobalBroadcastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView globalBroadcastRv;

  @NonNull
  public final AppCompatTextView tipTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Only bind calls this, after all three lookups succeed, so no field is ever null.
   */
  private GlobalBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView globalBroadcastRv, @NonNull AppCompatTextView tipTv,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.globalBroadcastRv = globalBroadcastRv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalBroadcastBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.global_broadcast_rv;
      RecyclerView globalBroadcastRv = ViewBindings.findChildViewById(rootView, id);
      if (globalBroadcastRv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      AppCompatTextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new GlobalBroadcastBinding((ConstraintLayout) rootView, globalBroadcastRv, tipTv,
          titleTv);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // for example the qualified name of tip_tv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
