/*
 * Wraps an already inflated score row: its points text and its kind text. There is no inflate,
 * only bind, so the row must already exist, as in the season score layout, which binds four of
 * them. bind checks the points text first, then the kind text, and throws naming the first one
 * missing.
 */
package family.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanlatix.weparty.R;

/** One score row of a day's contribution (layout_family_score_item): its kind and its points. */
public final class FamilyScoreItemView implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView titleText;

  private FamilyScoreItemView(@NonNull ConstraintLayout root, @NonNull AppCompatTextView scoreText,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.scoreText = scoreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FamilyScoreItemView bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.score_tv;
      // The generic result of findChildViewById takes the declared AppCompatTextView type at this
      // assignment, so a view of another type with this id throws ClassCastException.
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.score_title_tv;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The row's top view must be a ConstraintLayout; in the season score layout, that top view
      // is each included row's root.
      return new FamilyScoreItemView((ConstraintLayout) rootView, scoreText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
