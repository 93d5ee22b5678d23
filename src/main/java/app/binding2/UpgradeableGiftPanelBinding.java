/*
 * Gathers the eleven child views of the upgradeable gift panel under a root the caller has already
 * inflated, since only bind is offered. The views are the two level texts, a progress bar with its
 * bubble and text, tips, a small gift image, a gift list, a background image, a rule icon and a
 * title. The root is stored as a plain View with no cast, so any view type whose descendants carry
 * these ids is accepted. Each field is set once in the private constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.R;
import com.lanlatix.weparty.widget.progress.RoundedProgressBar;

public final class UpgradeableGiftPanelBinding implements androidx.viewbinding.ViewBinding {

  @NonNull public final View rootView;

  @NonNull public final AppCompatTextView currentLevel;

  @NonNull public final AppCompatTextView nextLevel;

  @NonNull public final RoundedProgressBar progressBar;

  @NonNull public final LinearLayoutCompat progressBubble;

  @NonNull public final AppCompatTextView progressText;

  @NonNull public final AppCompatTextView tips;

  @NonNull public final NetworkImageView littleGiftImage;

  @NonNull public final RecyclerView giftList;

  @NonNull public final NetworkImageView panelBackground;

  @NonNull public final AppCompatImageView panelRule;

  @NonNull public final AppCompatTextView panelTitle;

  private UpgradeableGiftPanelBinding(@NonNull View rootView,
      @NonNull AppCompatTextView currentLevel, @NonNull AppCompatTextView nextLevel,
      @NonNull RoundedProgressBar progressBar,
      @NonNull LinearLayoutCompat progressBubble,
      @NonNull AppCompatTextView progressText, @NonNull AppCompatTextView tips,
      @NonNull NetworkImageView littleGiftImage, @NonNull RecyclerView giftList,
      @NonNull NetworkImageView panelBackground, @NonNull AppCompatImageView panelRule,
      @NonNull AppCompatTextView panelTitle) {
    this.rootView = rootView;
    this.currentLevel = currentLevel;
    this.nextLevel = nextLevel;
    this.progressBar = progressBar;
    this.progressBubble = progressBubble;
    this.progressText = progressText;
    this.tips = tips;
    this.littleGiftImage = littleGiftImage;
    this.giftList = giftList;
    this.panelBackground = panelBackground;
    this.panelRule = panelRule;
    this.panelTitle = panelTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeableGiftPanelBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // All eleven ids are searched in declared order, and the block is left at the first null. For
    // example, if gift_upgrade_progress is missing, the message names it, and the bubble, text,
    // tips, image, list, background, rule and title lookups never run.
    missingId: {
      id = R.id.gift_current_level;
      AppCompatTextView currentLevel = ViewBindings.findChildViewById(rootView, id);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.gift_next_level;
      AppCompatTextView nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.gift_upgrade_progress;
      // The lookup is generic, so the cast to RoundedProgressBar happens at this assignment. A
      // view with this id but another type throws ClassCastException rather than reaching the
      // missing-view message.
      RoundedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.gift_upgrade_progress_bubble;
      // The bubble container is bound separately from progressText, which is its own lookup, so
      // callers can reach both the container and the text without walking children.
      LinearLayoutCompat progressBubble = ViewBindings.findChildViewById(rootView, id);
      if (progressBubble == null) {
        break missingId;
      }

      id = R.id.gift_upgradeable_progress_text;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.gift_upgradeable_tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.iv_little_gift;
      NetworkImageView littleGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (littleGiftImage == null) {
        break missingId;
      }

      id = R.id.rv_upgradeable_gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.upgradeable_gift_panel_bg;
      NetworkImageView panelBackground = ViewBindings.findChildViewById(rootView, id);
      if (panelBackground == null) {
        break missingId;
      }

      id = R.id.upgradeable_gift_panel_rule;
      AppCompatImageView panelRule = ViewBindings.findChildViewById(rootView, id);
      if (panelRule == null) {
        break missingId;
      }

      id = R.id.upgradeable_gift_panel_title;
      AppCompatTextView panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all eleven fields satisfy their NonNull
      // annotations.
      return new UpgradeableGiftPanelBinding(rootView, currentLevel, nextLevel, progressBar,
          progressBubble, progressText, tips, littleGiftImage, giftList, panelBackground, panelRule,
          panelTitle);
    }
    // The id left after the break is the first that failed. getResourceName turns it into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
