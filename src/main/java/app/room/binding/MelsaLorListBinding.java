/*
 * Binds a ConstraintLayout holding a RecyclerView and a title text, and exposes the root a second
 * time as container. bind casts the root first, then finds the two children by ID. It either
 * returns a binding through the private constructor or throws naming the first missing ID. There
 * is no inflate method, so the root must already be inflated.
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

public final class MelsaLorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, taken from the cast in bind, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvMelsaLor;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MelsaLorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rvMelsaLor,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvMelsaLor = rvMelsaLor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelsaLorListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException and never reaches the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The RecyclerView is looked up under rv_room_game, so a missing list is reported by that
      // ID, not by the field name rvMelsaLor.
      id = R.id.rv_room_game;
      RecyclerView rvMelsaLor = ViewBindings.findChildViewById(rootView, id);
      if (rvMelsaLor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both rootView and container receive the same root object.
      return new MelsaLorListBinding((ConstraintLayout) rootView, container, rvMelsaLor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
