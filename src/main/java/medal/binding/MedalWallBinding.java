/*
 * Wraps an already inflated medal wall panel: an edit view, a draggable grid view and a save text
 * inside a rounded root layout. bind finds edit, grid_view and tv_save in that order and
 * constructs the binding only when all three exist; otherwise it throws, naming the first missing
 * one.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatix.frame.commonUi.roundLayout.RoundConstraintLayout;
import com.lanlatix.weparty.medal.R;
import com.lanlatix.weparty.medal.view.MedalsWallDragGridView;

/**
 * Offers only bind, so the caller supplies an already inflated view. Its root must be a
 * RoundConstraintLayout or the final cast throws.
 */
public final class MedalWallBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  /**
   * Stored as a plain View, so a view of any class with the edit id is accepted.
   */
  @NonNull
  public final View editView;

  @NonNull
  public final MedalsWallDragGridView gridView;

  @NonNull
  public final AppCompatTextView saveText;

  private MedalWallBinding(@NonNull RoundConstraintLayout rootView, @NonNull View editView,
      @NonNull MedalsWallDragGridView gridView, @NonNull AppCompatTextView saveText) {
    this.rootView = rootView;
    this.editView = editView;
    this.gridView = gridView;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalWallBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.edit;
      View editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.grid_view;
      MedalsWallDragGridView gridView = (MedalsWallDragGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Uses the same tv_save id as MedalRecyclerBinding; each binding searches only under its own
      // root, so the shared id does not clash.
      id = R.id.tv_save;
      AppCompatTextView saveText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      return new MedalWallBinding((RoundConstraintLayout) rootView, editView, gridView,
          saveText);
    }
    // Reached after the first failed lookup. For example, with edit present but grid_view absent,
    // id still holds R.id.grid_view and the message ends with id/grid_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
