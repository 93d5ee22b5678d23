/*
 * Binds the slot machine result layout. inflate adds that layout's views directly under a caller's
 * parent and binds the parent itself. bind looks up eight required children by ID and keeps them
 * as final fields. The six image views come in two sets of three, found by the iv_lucky_result_
 * and iv_result_ IDs, along with the two containers. The root stays a plain View, so no cast is
 * needed and any view can be passed to bind.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.room.R;

public final class SlotMachineResultBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. After inflate, that is the caller's parent, not a view this
   * class created.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout luckyNumberCl;

  @NonNull
  public final AppCompatImageView luckyResult1;

  @NonNull
  public final AppCompatImageView luckyResult2;

  @NonNull
  public final AppCompatImageView luckyResult3;

  @NonNull
  public final AppCompatImageView result1;

  @NonNull
  public final AppCompatImageView result2;

  @NonNull
  public final AppCompatImageView result3;

  @NonNull
  public final ConstraintLayout soltNumberCl;

  private SlotMachineResultBinding(@NonNull View rootView,
      @NonNull ConstraintLayout luckyNumberCl, @NonNull AppCompatImageView luckyResult1,
      @NonNull AppCompatImageView luckyResult2, @NonNull AppCompatImageView luckyResult3,
      @NonNull AppCompatImageView result1, @NonNull AppCompatImageView result2,
      @NonNull AppCompatImageView result3, @NonNull ConstraintLayout soltNumberCl) {
    this.rootView = rootView;
    this.luckyNumberCl = luckyNumberCl;
    this.luckyResult1 = luckyResult1;
    this.luckyResult2 = luckyResult2;
    this.luckyResult3 = luckyResult3;
    this.result1 = result1;
    this.result2 = result2;
    this.result3 = result3;
    this.soltNumberCl = soltNumberCl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotMachineResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly, since the @NonNull annotation alone does not stop one at
    // run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Passing parent as the root attaches the inflated views to it. That is why bind(parent) can
    // find them among the parent's descendants.
    inflater.inflate(R.layout.layout_slotmachine_result, parent);
    return bind(parent);
  }

  @NonNull
  public static SlotMachineResultBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its ID in id first, and when one returns null the break carries that ID
    // to the error path. For example, with all six images present but lucky_number_cl missing, the
    // search ends there and solt_number_cl is never checked.
    missingId: {
      id = R.id.iv_lucky_result_1;
      AppCompatImageView luckyResult1 = ViewBindings.findChildViewById(rootView, id);
      if (luckyResult1 == null) {
        break missingId;
      }

      id = R.id.iv_lucky_result_2;
      AppCompatImageView luckyResult2 = ViewBindings.findChildViewById(rootView, id);
      if (luckyResult2 == null) {
        break missingId;
      }

      id = R.id.iv_lucky_result_3;
      AppCompatImageView luckyResult3 = ViewBindings.findChildViewById(rootView, id);
      if (luckyResult3 == null) {
        break missingId;
      }

      id = R.id.iv_result_1;
      AppCompatImageView result1 = ViewBindings.findChildViewById(rootView, id);
      if (result1 == null) {
        break missingId;
      }

      id = R.id.iv_result_2;
      AppCompatImageView result2 = ViewBindings.findChildViewById(rootView, id);
      if (result2 == null) {
        break missingId;
      }

      id = R.id.iv_result_3;
      AppCompatImageView result3 = ViewBindings.findChildViewById(rootView, id);
      if (result3 == null) {
        break missingId;
      }

      id = R.id.lucky_number_cl;
      ConstraintLayout luckyNumberCl = ViewBindings.findChildViewById(rootView, id);
      if (luckyNumberCl == null) {
        break missingId;
      }

      id = R.id.solt_number_cl;
      ConstraintLayout soltNumberCl = ViewBindings.findChildViewById(rootView, id);
      if (soltNumberCl == null) {
        break missingId;
      }

      return new SlotMachineResultBinding(rootView, luckyNumberCl, luckyResult1, luckyResult2,
          luckyResult3, result1, result2, result3, soltNumberCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
