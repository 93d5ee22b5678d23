/*
 * Binds a FrameLayout-rooted medal progress view with many required children. These are a masked
 * content container, a background image, text views for name, descriptions, progress, expiry and
 * obtained time, and the LinearLayout and ConstraintLayout containers around them. They also
 * include an SVGA level tag, avatar views, a ViewPager2 and a RecyclerView. bind looks each id up
 * below the root in a fixed order and throws a NullPointerException naming the first absent one.
 * Otherwise it casts the root to FrameLayout and passes every reference to the private constructor
 * in that same order.
 */
package medal.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.commonui.imageview.OverlappingAvatarView;
import com.lanlatix.weparty.medal.R;
import com.lanlatix.weparty.module.medal.view.MaskedContentView;
import com.lanlatix.weparty.widget.recyclerview.AutoConvertDensityRecyclerView;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MedalProgressBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under fl_medal_progress. The field name does not repeat the id, so trace it in layouts
   * by the id.
   */
  @NonNull
  public final MaskedContentView progressContainer;

  @NonNull
  public final NetworkImageView lightBg;

  @NonNull
  public final AppCompatTextView awardedGreetings;

  @NonNull
  public final AppCompatTextView currentProgressText;

  @NonNull
  public final AppCompatTextView currentProgressValue;

  /**
   * This is a LinearLayout under medal_detail_current_progress. currentProgressText and
   * currentProgressValue are separate ids, so all three must exist on their own.
   */
  @NonNull
  public final LinearLayout detailCurrentProgress;

  @NonNull
  public final LinearLayout detailExpireContainer;

  /**
   * Declared as plain View, so any widget class under medal_detail_expire_split passes the
   * assignment without a ClassCastException.
   */
  @NonNull
  public final View detailExpireSplit;

  @NonNull
  public final AppCompatTextView detailExpireTime;

  @NonNull
  public final AppCompatImageView detailExpireTimeIc;

  /**
   * A LinearLayout bound from medal_detail_obtained_expire_time. Unlike detailExpireTime it is a
   * container, so text view calls do not apply to it.
   */
  @NonNull
  public final LinearLayout detailObtainedExpireTime;

  @NonNull
  public final LinearLayout detailObtainedStateContainer;

  @NonNull
  public final AppCompatTextView detailObtainedTime;

  @NonNull
  public final ConstraintLayout detailUserDescContainer;

  @NonNull
  public final WenextSvgaView levelTagView;

  @NonNull
  public final AppCompatTextView medalName;

  @NonNull
  public final OverlappingAvatarView obtainedAvatarsView;

  @NonNull
  public final LinearLayout obtainedCountsContainer;

  @NonNull
  public final AppCompatTextView obtainedCountsText;

  @NonNull
  public final LinearLayout obtainedOperator;

  /**
   * Bound from medal_obtained_operator_tv; the field name replaces the tv suffix with Text.
   */
  @NonNull
  public final AppCompatTextView obtainedOperatorText;

  @NonNull
  public final LinearLayout reputationTagContainer;

  @NonNull
  public final AppCompatTextView reputationValueText;

  @NonNull
  public final AppCompatTextView subDesc;

  @NonNull
  public final AvatarView userAvatar;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final ViewPager2 medalViewPager;

  /**
   * Bound from rv_medal_progress. Along with fl_medal_progress and light_bg, it is one of the ids
   * here that lack the medal_ prefix the others share.
   */
  @NonNull
  public final AutoConvertDensityRecyclerView progressList;

  /**
   * Parameter order matches both the lookup order in bind and the field order. Several
   * AppCompatTextView and LinearLayout parameters sit in runs, so swapping two of them still
   * compiles. When adding a view, keep the constructor call in bind aligned with this list.
   */
  private MedalProgressBinding(@NonNull FrameLayout rootView,
      @NonNull MaskedContentView progressContainer, @NonNull NetworkImageView lightBg,
      @NonNull AppCompatTextView awardedGreetings, @NonNull AppCompatTextView currentProgressText,
      @NonNull AppCompatTextView currentProgressValue,
      @NonNull LinearLayout detailCurrentProgress, @NonNull LinearLayout detailExpireContainer,
      @NonNull View detailExpireSplit, @NonNull AppCompatTextView detailExpireTime,
      @NonNull AppCompatImageView detailExpireTimeIc,
      @NonNull LinearLayout detailObtainedExpireTime,
      @NonNull LinearLayout detailObtainedStateContainer,
      @NonNull AppCompatTextView detailObtainedTime,
      @NonNull ConstraintLayout detailUserDescContainer, @NonNull WenextSvgaView levelTagView,
      @NonNull AppCompatTextView medalName, @NonNull OverlappingAvatarView obtainedAvatarsView,
      @NonNull LinearLayout obtainedCountsContainer, @NonNull AppCompatTextView obtainedCountsText,
      @NonNull LinearLayout obtainedOperator, @NonNull AppCompatTextView obtainedOperatorText,
      @NonNull LinearLayout reputationTagContainer,
      @NonNull AppCompatTextView reputationValueText, @NonNull AppCompatTextView subDesc,
      @NonNull AvatarView userAvatar, @NonNull AppCompatTextView userName,
      @NonNull ViewPager2 medalViewPager, @NonNull AutoConvertDensityRecyclerView progressList) {
    // Each assignment stores a reference once, and the final fields never change afterwards.
    // Pointing at different views takes a new call to bind.
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.lightBg = lightBg;
    this.awardedGreetings = awardedGreetings;
    this.currentProgressText = currentProgressText;
    this.currentProgressValue = currentProgressValue;
    this.detailCurrentProgress = detailCurrentProgress;
    this.detailExpireContainer = detailExpireContainer;
    this.detailExpireSplit = detailExpireSplit;
    this.detailExpireTime = detailExpireTime;
    this.detailExpireTimeIc = detailExpireTimeIc;
    this.detailObtainedExpireTime = detailObtainedExpireTime;
    this.detailObtainedStateContainer = detailObtainedStateContainer;
    this.detailObtainedTime = detailObtainedTime;
    this.detailUserDescContainer = detailUserDescContainer;
    this.levelTagView = levelTagView;
    this.medalName = medalName;
    this.obtainedAvatarsView = obtainedAvatarsView;
    this.obtainedCountsContainer = obtainedCountsContainer;
    this.obtainedCountsText = obtainedCountsText;
    this.obtainedOperator = obtainedOperator;
    this.obtainedOperatorText = obtainedOperatorText;
    this.reputationTagContainer = reputationTagContainer;
    this.reputationValueText = reputationValueText;
    this.subDesc = subDesc;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.medalViewPager = medalViewPager;
    this.progressList = progressList;
  }

  /**
   * Returns the same object bind received, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated root of this layout. With any other view, the first absent id is
   * the one reported, starting with fl_medal_progress.
   */
  @NonNull
  public static MedalProgressBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure reports the missing one.
    int id;
    // All twenty-eight lookups share this one exit, since every null check breaks out to it.
    // Adding a view means adding its lookup, null check, field and constructor argument together.
    missingId: {
      id = R.id.fl_medal_progress;
      // The declared type of each local sets the generic lookup's result type. A view of another
      // class under an id therefore throws ClassCastException at the assignment instead of
      // reaching the missing-view path.
      MaskedContentView progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.light_bg;
      NetworkImageView lightBg = ViewBindings.findChildViewById(rootView, id);
      if (lightBg == null) {
        break missingId;
      }

      id = R.id.medal_awarded_greetings;
      AppCompatTextView awardedGreetings = ViewBindings.findChildViewById(rootView, id);
      if (awardedGreetings == null) {
        break missingId;
      }

      id = R.id.medal_current_progress_text;
      AppCompatTextView currentProgressText = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressText == null) {
        break missingId;
      }

      id = R.id.medal_current_progress_value;
      AppCompatTextView currentProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressValue == null) {
        break missingId;
      }

      id = R.id.medal_detail_current_progress;
      LinearLayout detailCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (detailCurrentProgress == null) {
        break missingId;
      }

      id = R.id.medal_detail_expire_container;
      LinearLayout detailExpireContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailExpireContainer == null) {
        break missingId;
      }

      id = R.id.medal_detail_expire_split;
      View detailExpireSplit = ViewBindings.findChildViewById(rootView, id);
      if (detailExpireSplit == null) {
        break missingId;
      }

      id = R.id.medal_detail_expire_time;
      AppCompatTextView detailExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (detailExpireTime == null) {
        break missingId;
      }

      id = R.id.medal_detail_expire_time_ic;
      AppCompatImageView detailExpireTimeIc = ViewBindings.findChildViewById(rootView, id);
      if (detailExpireTimeIc == null) {
        break missingId;
      }

      id = R.id.medal_detail_obtained_expire_time;
      LinearLayout detailObtainedExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (detailObtainedExpireTime == null) {
        break missingId;
      }

      id = R.id.medal_detail_obtained_state_container;
      LinearLayout detailObtainedStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailObtainedStateContainer == null) {
        break missingId;
      }

      id = R.id.medal_detail_obtained_time;
      AppCompatTextView detailObtainedTime = ViewBindings.findChildViewById(rootView, id);
      if (detailObtainedTime == null) {
        break missingId;
      }

      id = R.id.medal_detail_user_desc_container;
      ConstraintLayout detailUserDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailUserDescContainer == null) {
        break missingId;
      }

      id = R.id.medal_level_tag_view;
      WenextSvgaView levelTagView = ViewBindings.findChildViewById(rootView, id);
      if (levelTagView == null) {
        break missingId;
      }

      id = R.id.medal_name;
      AppCompatTextView medalName = ViewBindings.findChildViewById(rootView, id);
      if (medalName == null) {
        break missingId;
      }

      id = R.id.medal_obtained_avatars_view;
      // This id and medal_user_avatar, looked up further down, are separate, so both views must be
      // in the layout.
      OverlappingAvatarView obtainedAvatarsView = ViewBindings.findChildViewById(rootView, id);
      if (obtainedAvatarsView == null) {
        break missingId;
      }

      id = R.id.medal_obtained_counts_container;
      LinearLayout obtainedCountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (obtainedCountsContainer == null) {
        break missingId;
      }

      id = R.id.medal_obtained_counts_text;
      AppCompatTextView obtainedCountsText = ViewBindings.findChildViewById(rootView, id);
      if (obtainedCountsText == null) {
        break missingId;
      }

      id = R.id.medal_obtained_operator;
      LinearLayout obtainedOperator = ViewBindings.findChildViewById(rootView, id);
      if (obtainedOperator == null) {
        break missingId;
      }

      id = R.id.medal_obtained_operator_tv;
      AppCompatTextView obtainedOperatorText = ViewBindings.findChildViewById(rootView, id);
      if (obtainedOperatorText == null) {
        break missingId;
      }

      id = R.id.medal_reputation_tag_container;
      LinearLayout reputationTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (reputationTagContainer == null) {
        break missingId;
      }

      id = R.id.medal_reputation_value_text;
      AppCompatTextView reputationValueText = ViewBindings.findChildViewById(rootView, id);
      if (reputationValueText == null) {
        break missingId;
      }

      id = R.id.medal_sub_desc;
      AppCompatTextView subDesc = ViewBindings.findChildViewById(rootView, id);
      if (subDesc == null) {
        break missingId;
      }

      id = R.id.medal_user_avatar;
      AvatarView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.medal_user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.medal_view_pager;
      // Looked up like any other child. bind attaches no adapter to it, so that is left to whoever
      // uses the binding.
      ViewPager2 medalViewPager = ViewBindings.findChildViewById(rootView, id);
      if (medalViewPager == null) {
        break missingId;
      }

      id = R.id.rv_medal_progress;
      AutoConvertDensityRecyclerView progressList = ViewBindings.findChildViewById(rootView, id);
      if (progressList == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The FrameLayout cast is the final check, so a
      // root of another class throws ClassCastException after all children were found.
      return new MedalProgressBinding((FrameLayout) rootView, progressContainer, lightBg,
          awardedGreetings, currentProgressText, currentProgressValue, detailCurrentProgress,
          detailExpireContainer, detailExpireSplit, detailExpireTime, detailExpireTimeIc,
          detailObtainedExpireTime, detailObtainedStateContainer, detailObtainedTime,
          detailUserDescContainer, levelTagView, medalName, obtainedAvatarsView,
          obtainedCountsContainer, obtainedCountsText, obtainedOperator, obtainedOperatorText,
          reputationTagContainer, reputationValueText, subDesc, userAvatar, userName,
          medalViewPager, progressList);
    }
    // Example: with every view present except medal_sub_desc, the walk passes twenty-three lookups
    // and breaks with id equal to R.id.medal_sub_desc. The message then ends in id/medal_sub_desc,
    // and medal_user_avatar and later ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind need no throws clause. A layout that
    // lacks a required view fails at the first bind rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
