/*
 * Binds a rule dialog: a root ConstraintLayout with a close button, a panel background image, a
 * GameTextView title and a rule text. Callers pass an already inflated root to bind. bind looks up
 * each child by ID and wraps them in a binding. It throws a NullPointerException naming the first
 * child it cannot find. Unlike the header binding with the same IDs, the title here must be a
 * GameTextView.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.game.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RuleDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView panelBackground;

  @NonNull
  public final GameTextView titleText;

  @NonNull
  public final AppCompatTextView ruleText;

  private RuleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView panelBackground,
      @NonNull GameTextView titleText, @NonNull AppCompatTextView ruleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.panelBackground = panelBackground;
    this.titleText = titleText;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are looked up as close_btn, iv_panel_bg, title_tv, tv_rule. Once one returns null,
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_panel_bg;
      AppCompatImageView panelBackground = ViewBindings.findChildViewById(rootView, id);
      if (panelBackground == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // The title_tv view is returned as a GameTextView, so the layout must declare that type for
      // the binding to be correct.
      GameTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      AppCompatTextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout.
      return new RuleDialogBinding((ConstraintLayout) rootView, closeButton, panelBackground,
          titleText, ruleText);
    }
    // Resolves the failing numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
