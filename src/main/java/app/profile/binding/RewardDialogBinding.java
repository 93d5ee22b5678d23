/*
 * Binds a reward dialog layout, whose root is a ConstraintLayout, to four required children: a
 * learn-more text button, a top background image, and two texts for congratulation and reward
 * description. There is no inflate here, so callers pass a view they already inflated to bind,
 * which either returns the filled binding or throws naming the first absent ID.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.profile.R;

public final class RewardDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView learnMoreButton;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final AppCompatTextView congratulationText;

  @NonNull
  public final AppCompatTextView rewardDescText;

  private RewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView learnMoreButton, @NonNull ImageView topBg,
      @NonNull AppCompatTextView congratulationText,
      @NonNull AppCompatTextView rewardDescText) {
    this.rootView = rootView;
    this.learnMoreButton = learnMoreButton;
    this.topBg = topBg;
    this.congratulationText = congratulationText;
    this.rewardDescText = rewardDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * IDs are checked in the order btn_learn_more, top_bg, tv_congratulation, tv_reward_desc. Each
   * found view is kept in a local until all four exist, so no binding object is ever built for a
   * partial layout.
   */
  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_learn_more;
      AppCompatTextView learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_congratulation;
      AppCompatTextView congratulationText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationText == null) {
        break missingId;
      }

      id = R.id.tv_reward_desc;
      AppCompatTextView rewardDescText = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescText == null) {
        break missingId;
      }

      // Casting rootView here means a root of any other type fails with ClassCastException, even
      // when all children were found.
      return new RewardDialogBinding((ConstraintLayout) rootView, learnMoreButton, topBg,
          congratulationText, rewardDescText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
