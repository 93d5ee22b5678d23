/*
 * Wraps an already inflated medal list section: a RecyclerView, a title text and a save text under
 * a ConstraintLayout root. Only bind is offered, so the caller inflates the view and passes its
 * root. bind looks up rv_medal, tv_medal and tv_save in that order and throws, naming the first
 * one absent.
 */
package medal.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlatix.weparty.medal.R;

public final class MedalRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final AppCompatTextView medalTitle;

  @NonNull
  public final AppCompatTextView saveText;

  private MedalRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView medalList, @NonNull AppCompatTextView medalTitle,
      @NonNull AppCompatTextView saveText) {
    this.rootView = rootView;
    this.medalList = medalList;
    this.medalTitle = medalTitle;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalRecyclerBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Each cast assumes the found view has the stated type. A view with the right id but another
      // class throws ClassCastException here rather than the missing-view error.
      id = R.id.rv_medal;
      RecyclerView medalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.tv_medal;
      AppCompatTextView medalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (medalTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView saveText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast fails if the root is not a
      // ConstraintLayout.
      return new MedalRecyclerBinding((ConstraintLayout) rootView, medalList, medalTitle,
          saveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
