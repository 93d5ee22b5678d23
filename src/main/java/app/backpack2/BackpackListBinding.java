/*
 * Wraps a view tree that is already inflated, exposing its RecyclerView, a CommonButton and two
 * text views as final fields; the class offers bind but no inflate. bind looks up the four
 * children in a fixed order and builds the binding only when all of them exist, otherwise it
 * throws with the name of the first absent id.
 */
package app.backpack2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.backpack.R;
import com.lanlatix.weparty.commonui.widget.CommonButton;

public final class BackpackListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBackpack;

  /**
   * Despite the text-view prefix in its name, this is a CommonButton, which is the type bind looks
   * it up as.
   */
  @NonNull
  public final CommonButton tvConfirm;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BackpackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBackpack, @NonNull CommonButton tvConfirm,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvBackpack = rvBackpack;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies rootView because there is no inflate here; it has to be a ConstraintLayout
   * that contains all four children.
   */
  @NonNull
  public static BackpackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_backpack;
      // If rv_backpack is missing, id still holds R.id.rv_backpack at the break, so the message
      // names the list rather than a later view.
      RecyclerView rvBackpack = ViewBindings.findChildViewById(rootView, id);
      if (rvBackpack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CommonButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BackpackListBinding((ConstraintLayout) rootView, rvBackpack, tvConfirm, tvDesc,
          tvTitle);
    }
    // getResourceName gives the package:type/entry name for the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
