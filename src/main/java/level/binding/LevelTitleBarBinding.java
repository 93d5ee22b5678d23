/*
 * Binds the level page's title bar: back and rule icons, two titles and an indicator under each.
 * bind searches six child ids in order and throws on the first absent one, while titleContainer is
 * taken from the root itself rather than looked up. The finished binding thus holds the same
 * ConstraintLayout in both rootLayout and titleContainer.
 */
package level.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.level.R;

public final class LevelTitleBarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView ruleIcon;

  /**
   * bind sets this to the same object as rootLayout, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final AppCompatTextView leftTitle;

  @NonNull
  public final AppCompatTextView rightTitle;

  @NonNull
  public final View leftIndicator;

  @NonNull
  public final View rightIndicator;

  private LevelTitleBarBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView ruleIcon,
      @NonNull ConstraintLayout titleContainer, @NonNull AppCompatTextView leftTitle,
      @NonNull AppCompatTextView rightTitle, @NonNull View leftIndicator,
      @NonNull View rightIndicator) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.ruleIcon = ruleIcon;
    this.titleContainer = titleContainer;
    this.leftTitle = leftTitle;
    this.rightTitle = rightTitle;
    this.leftIndicator = leftIndicator;
    this.rightIndicator = rightIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LevelTitleBarBinding bind(@NonNull View rootView) {
    // Only the six lookups update id, so on failure it names one of iv_back, iv_rule, the two
    // title texts or the two indicators; e.g. with tv_title_right missing, neither indicator is
    // searched.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      AppCompatImageView ruleIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ruleIcon == null) {
        break missingId;
      }

      // No id is assigned or searched for this step, so a failure can never name the container;
      // the cast throws ClassCastException if the root is not a ConstraintLayout, after both icons
      // were already found.
      ConstraintLayout titleContainer = (ConstraintLayout) rootView;

      id = R.id.tv_title_left;
      AppCompatTextView leftTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      AppCompatTextView rightTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.view_left_title_indicator;
      // Indicators are plain Views with no cast, so any view type with these ids satisfies them.
      View leftIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.view_right_title_indicator;
      View rightIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      return new LevelTitleBarBinding((ConstraintLayout) rootView, backIcon, ruleIcon,
          titleContainer, leftTitle, rightTitle, leftIndicator, rightIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
