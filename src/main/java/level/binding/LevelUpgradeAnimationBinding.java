/*
 * Binds the level upgrade animation layout, whose root is a NestedScrollView. bind looks up twenty
 * required child views by id in the same order as the fields, then passes them with the cast root
 * to the private constructor, which stores each in a final field. There is no inflate method, so
 * callers must already hold the inflated root. Success needs every lookup to return non-null; the
 * first null stops the scan and becomes a NullPointerException naming that id.
 */
package level.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.level.R;

public final class LevelUpgradeAnimationBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, the same type getRoot returns, so callers get the scroll view's own
   * methods without casting.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView bgCool;

  @NonNull
  public final AppCompatImageView bgCoolRight;

  @NonNull
  public final ConstraintLayout clLevelUpgradeAnimation;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivRewardTipLeftDecoration;

  @NonNull
  public final AppCompatImageView ivRewardTipRightDecoration;

  @NonNull
  public final AppCompatImageView ivTipLeftDecoration;

  @NonNull
  public final AppCompatImageView ivTipRightDecoration;

  @NonNull
  public final EffectView levelUpgradeAnimationView;

  @NonNull
  public final EffectView levelUpgradeBg;

  @NonNull
  public final AppCompatTextView levelUpgradeCongratulations;

  @NonNull
  public final EffectView levelUpgradeEffectView;

  @NonNull
  public final RecyclerView levelUpgradeRewardList;

  @NonNull
  public final AppCompatTextView levelUpgradeRewardTip;

  @NonNull
  public final NetworkImageView levelUpgradeStaticView;

  @NonNull
  public final AppCompatTextView levelUpgradeTip;

  /**
   * A Group is a ConstraintLayout helper whose visibility is applied to the views it references in
   * the layout, so changing it affects those views rather than only itself.
   */
  @NonNull
  public final Group rewardListTipGroup;

  @NonNull
  public final AppCompatTextView tvGetIt;

  @NonNull
  public final View viewMaskLeft;

  @NonNull
  public final View viewMaskRight;

  /**
   * Private and called only from bind, so every field is non-null by construction and never
   * reassigned.
   */
  private LevelUpgradeAnimationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView bgCool, @NonNull AppCompatImageView bgCoolRight,
      @NonNull ConstraintLayout clLevelUpgradeAnimation, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivRewardTipLeftDecoration,
      @NonNull AppCompatImageView ivRewardTipRightDecoration,
      @NonNull AppCompatImageView ivTipLeftDecoration,
      @NonNull AppCompatImageView ivTipRightDecoration,
      @NonNull EffectView levelUpgradeAnimationView, @NonNull EffectView levelUpgradeBg,
      @NonNull AppCompatTextView levelUpgradeCongratulations,
      @NonNull EffectView levelUpgradeEffectView, @NonNull RecyclerView levelUpgradeRewardList,
      @NonNull AppCompatTextView levelUpgradeRewardTip,
      @NonNull NetworkImageView levelUpgradeStaticView, @NonNull AppCompatTextView levelUpgradeTip,
      @NonNull Group rewardListTipGroup, @NonNull AppCompatTextView tvGetIt, @NonNull View viewMaskLeft,
      @NonNull View viewMaskRight) {
    this.rootView = rootView;
    this.bgCool = bgCool;
    this.bgCoolRight = bgCoolRight;
    this.clLevelUpgradeAnimation = clLevelUpgradeAnimation;
    this.ivClose = ivClose;
    this.ivRewardTipLeftDecoration = ivRewardTipLeftDecoration;
    this.ivRewardTipRightDecoration = ivRewardTipRightDecoration;
    this.ivTipLeftDecoration = ivTipLeftDecoration;
    this.ivTipRightDecoration = ivTipRightDecoration;
    this.levelUpgradeAnimationView = levelUpgradeAnimationView;
    this.levelUpgradeBg = levelUpgradeBg;
    this.levelUpgradeCongratulations = levelUpgradeCongratulations;
    this.levelUpgradeEffectView = levelUpgradeEffectView;
    this.levelUpgradeRewardList = levelUpgradeRewardList;
    this.levelUpgradeRewardTip = levelUpgradeRewardTip;
    this.levelUpgradeStaticView = levelUpgradeStaticView;
    this.levelUpgradeTip = levelUpgradeTip;
    this.rewardListTipGroup = rewardListTipGroup;
    this.tvGetIt = tvGetIt;
    this.viewMaskLeft = viewMaskLeft;
    this.viewMaskRight = viewMaskRight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelUpgradeAnimationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The scan order below decides which id is reported. With both bg_cool and view_mask_right
    // absent, bg_cool, checked first, is named, and view_mask_right, checked twentieth, never is.
    missingId: {
      id = R.id.bg_cool;
      // findChildViewById searches each child of rootView and its subtree, never rootView itself,
      // and returns null when rootView is not a ViewGroup. A NestedScrollView holds at most one
      // direct child, so every lookup here goes through that single child.
      AppCompatImageView bgCool = ViewBindings.findChildViewById(rootView, id);
      if (bgCool == null) {
        break missingId;
      }

      id = R.id.bg_cool_right;
      AppCompatImageView bgCoolRight = ViewBindings.findChildViewById(rootView, id);
      if (bgCoolRight == null) {
        break missingId;
      }

      // The inner ConstraintLayout is found by id like any other child, so it only has to exist
      // somewhere under the root, not at a fixed depth.
      id = R.id.cl_level_upgrade_animation;
      ConstraintLayout clLevelUpgradeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (clLevelUpgradeAnimation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // The generic lookup casts to the declared type on assignment, so a view with this id of a
      // different type fails with a ClassCastException instead of breaking out.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_reward_tip_left_decoration;
      AppCompatImageView ivRewardTipLeftDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTipLeftDecoration == null) {
        break missingId;
      }

      id = R.id.iv_reward_tip_right_decoration;
      AppCompatImageView ivRewardTipRightDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardTipRightDecoration == null) {
        break missingId;
      }

      id = R.id.iv_tip_left_decoration;
      AppCompatImageView ivTipLeftDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivTipLeftDecoration == null) {
        break missingId;
      }

      id = R.id.iv_tip_right_decoration;
      AppCompatImageView ivTipRightDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivTipRightDecoration == null) {
        break missingId;
      }

      id = R.id.level_upgrade_animation_view;
      EffectView levelUpgradeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeAnimationView == null) {
        break missingId;
      }

      id = R.id.level_upgrade_bg;
      EffectView levelUpgradeBg = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeBg == null) {
        break missingId;
      }

      id = R.id.level_upgrade_congratulations;
      AppCompatTextView levelUpgradeCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeCongratulations == null) {
        break missingId;
      }

      id = R.id.level_upgrade_effect_view;
      EffectView levelUpgradeEffectView = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeEffectView == null) {
        break missingId;
      }

      id = R.id.level_upgrade_reward_list;
      RecyclerView levelUpgradeRewardList = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeRewardList == null) {
        break missingId;
      }

      id = R.id.level_upgrade_reward_tip;
      AppCompatTextView levelUpgradeRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeRewardTip == null) {
        break missingId;
      }

      id = R.id.level_upgrade_static_view;
      NetworkImageView levelUpgradeStaticView = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeStaticView == null) {
        break missingId;
      }

      id = R.id.level_upgrade_tip;
      AppCompatTextView levelUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeTip == null) {
        break missingId;
      }

      id = R.id.reward_list_tip_group;
      Group rewardListTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardListTipGroup == null) {
        break missingId;
      }

      id = R.id.tv_get_it;
      AppCompatTextView tvGetIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIt == null) {
        break missingId;
      }

      id = R.id.view_mask_left;
      // viewMaskLeft and viewMaskRight are typed as plain View, so any widget carrying these ids
      // is accepted.
      View viewMaskLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskLeft == null) {
        break missingId;
      }

      id = R.id.view_mask_right;
      View viewMaskRight = ViewBindings.findChildViewById(rootView, id);
      if (viewMaskRight == null) {
        break missingId;
      }

      // The root cast comes only after all twenty lookups succeed, so a wrong root type is
      // reported as a ClassCastException only when no view is missing.
      return new LevelUpgradeAnimationBinding((NestedScrollView) rootView, bgCool, bgCoolRight,
          clLevelUpgradeAnimation, ivClose, ivRewardTipLeftDecoration, ivRewardTipRightDecoration,
          ivTipLeftDecoration, ivTipRightDecoration, levelUpgradeAnimationView, levelUpgradeBg,
          levelUpgradeCongratulations, levelUpgradeEffectView, levelUpgradeRewardList,
          levelUpgradeRewardTip, levelUpgradeStaticView, levelUpgradeTip, rewardListTipGroup,
          tvGetIt, viewMaskLeft, viewMaskRight);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, for example
    // ending in id/tv_get_it, so the message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
