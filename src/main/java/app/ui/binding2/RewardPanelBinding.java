/*
 * Binds an already inflated reward panel view by checking that four children exist under the root:
 * a background image, a TabLayout, a ViewPager2 and a header text view. bind looks each one up by
 * id in order. If all four resolve, it returns an object that exposes them as final fields;
 * otherwise it throws an exception naming the first id that was not found. The class has no
 * inflate method, so callers must supply the root themselves.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.game.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Immutable after construction; since the constructor is private, bind is the only way to get an
 * instance.
 */
public final class RewardPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPanelBg;

  @NonNull
  public final TabLayout rewardTabLayout;

  @NonNull
  public final ViewPager2 rewardViewPager;

  @NonNull
  public final GameTextView tvHeader;

  private RewardPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPanelBg, @NonNull TabLayout rewardTabLayout,
      @NonNull ViewPager2 rewardViewPager, @NonNull GameTextView tvHeader) {
    this.rootView = rootView;
    this.ivPanelBg = ivPanelBg;
    this.rewardTabLayout = rewardTabLayout;
    this.rewardViewPager = rewardViewPager;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The order of the checks decides which id gets reported; for example, if both reward_tl and
    // tv_header are missing, the message names reward_tl.
    missingId: {
      id = R.id.iv_panel_bg;
      AppCompatImageView ivPanelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPanelBg == null) {
        break missingId;
      }

      id = R.id.reward_tl;
      TabLayout rewardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardTabLayout == null) {
        break missingId;
      }

      id = R.id.reward_vp;
      ViewPager2 rewardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewPager == null) {
        break missingId;
      }

      id = R.id.tv_header;
      GameTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout or this line throws
      // ClassCastException.
      return new RewardPanelBinding((ConstraintLayout) rootView, ivPanelBg, rewardTabLayout,
          rewardViewPager, tvHeader);
    }
    // Runs only after a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
