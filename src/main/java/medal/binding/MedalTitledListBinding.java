/*
 * Wraps an already inflated titled medal list, a RecyclerView and a title text in a
 * ConstraintLayout root. With no inflate methods, the caller supplies the root to bind, which
 * finds rv_medal and then tv_title and throws, naming the first missing id.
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

public final class MedalTitledListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView medalList;

  @NonNull
  public final AppCompatTextView titleText;

  private MedalTitledListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView medalList, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.medalList = medalList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalTitledListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Shares the rv_medal id with MedalRecyclerBinding but needs tv_title instead of tv_medal
      // and tv_save, so a root that binds with one need not bind with the other.
      id = R.id.rv_medal;
      RecyclerView medalList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (medalList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MedalTitledListBinding((ConstraintLayout) rootView, medalList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
