/*
 * Binds the medal page layout. bind takes an already inflated root, looks up twenty-two child
 * views by id in a fixed order and stores them in final fields. Among them are two ViewPager2
 * instances, a TabLayout, a recycler view, a video texture view and two network image views. No
 * inflate method exists here, so the caller owns inflation and passes the root in. The constructor
 * runs only after every lookup succeeds, so a built instance never holds a null view; the first
 * absent id stops the scan and becomes a NullPointerException that names it.
 */
package medal.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.OverlappingAvatarView;
import com.lanlatix.weparty.effect.WPVideoTextureView;
import com.lanlatix.weparty.medal.R;
import com.lanlatix.weparty.medal.view.ArcPathView;
import com.lanlatix.weparty.widget.recyclerview.AutoConvertDensityRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.WenextSvgaView;

public final class MedalFragmentPageMedalBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed root to
   * ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llTopContainer;

  @NonNull
  public final ConstraintLayout llVpMedalGroup;

  @NonNull
  public final NetworkImageView medalCollapsedPageBg;

  @NonNull
  public final LinearLayout medalDetailObtainedStateContainer;

  @NonNull
  public final WenextSvgaView medalLevelTagView;

  /**
   * One of two ViewPager2 fields: this one comes from R.id.medal_list_view_pager, while
   * vpMedalGroup comes from R.id.vp_medal_group. bind checks only the id and the class, not which
   * pager is which.
   */
  @NonNull
  public final ViewPager2 medalListViewPager;

  @NonNull
  public final AppCompatTextView medalNameText;

  @NonNull
  public final OverlappingAvatarView medalObtainedAvatarsView;

  @NonNull
  public final LinearLayout medalObtainedCountsContainer;

  @NonNull
  public final AppCompatTextView medalObtainedCountsText;

  @NonNull
  public final NetworkImageView medalPageBg;

  @NonNull
  public final AppCompatImageView medalPageBottomListBg;

  @NonNull
  public final AppCompatImageView medalPageModeChange;

  @NonNull
  public final ConstraintLayout medalPageTypeChangeContainer;

  /**
   * Found under R.id.medal_page_video_bg. Like every field it is required, so a layout variant
   * without this view makes bind throw rather than leave it null.
   */
  @NonNull
  public final WPVideoTextureView medalPageVideoBg;

  @NonNull
  public final LinearLayout medalReputationTagContainer;

  @NonNull
  public final AppCompatTextView medalReputationValueText;

  @NonNull
  public final TabLayout medalTypeTabLayout;

  @NonNull
  public final ConstraintLayout pathListContainer;

  /**
   * Typed as AutoConvertDensityRecyclerView, so the view under R.id.rv_medal_sub_level_list must
   * be that class or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AutoConvertDensityRecyclerView rvMedalSubLevelList;

  @NonNull
  public final ArcPathView viewPath;

  @NonNull
  public final ViewPager2 vpMedalGroup;

  /**
   * Private so that bind is the only way in. Arguments arrive in the same order as the lookups in
   * bind, and that order must match the parameter order here: many of the parameters share types,
   * so a swap would still compile and silently bind the wrong view.
   */
  private MedalFragmentPageMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llTopContainer, @NonNull ConstraintLayout llVpMedalGroup,
      @NonNull NetworkImageView medalCollapsedPageBg,
      @NonNull LinearLayout medalDetailObtainedStateContainer,
      @NonNull WenextSvgaView medalLevelTagView, @NonNull ViewPager2 medalListViewPager,
      @NonNull AppCompatTextView medalNameText,
      @NonNull OverlappingAvatarView medalObtainedAvatarsView,
      @NonNull LinearLayout medalObtainedCountsContainer,
      @NonNull AppCompatTextView medalObtainedCountsText, @NonNull NetworkImageView medalPageBg,
      @NonNull AppCompatImageView medalPageBottomListBg,
      @NonNull AppCompatImageView medalPageModeChange,
      @NonNull ConstraintLayout medalPageTypeChangeContainer,
      @NonNull WPVideoTextureView medalPageVideoBg,
      @NonNull LinearLayout medalReputationTagContainer,
      @NonNull AppCompatTextView medalReputationValueText,
      @NonNull TabLayout medalTypeTabLayout, @NonNull ConstraintLayout pathListContainer,
      @NonNull AutoConvertDensityRecyclerView rvMedalSubLevelList, @NonNull ArcPathView viewPath,
      @NonNull ViewPager2 vpMedalGroup) {
    this.rootView = rootView;
    this.llTopContainer = llTopContainer;
    this.llVpMedalGroup = llVpMedalGroup;
    this.medalCollapsedPageBg = medalCollapsedPageBg;
    this.medalDetailObtainedStateContainer = medalDetailObtainedStateContainer;
    this.medalLevelTagView = medalLevelTagView;
    this.medalListViewPager = medalListViewPager;
    this.medalNameText = medalNameText;
    this.medalObtainedAvatarsView = medalObtainedAvatarsView;
    this.medalObtainedCountsContainer = medalObtainedCountsContainer;
    this.medalObtainedCountsText = medalObtainedCountsText;
    this.medalPageBg = medalPageBg;
    this.medalPageBottomListBg = medalPageBottomListBg;
    this.medalPageModeChange = medalPageModeChange;
    this.medalPageTypeChangeContainer = medalPageTypeChangeContainer;
    this.medalPageVideoBg = medalPageVideoBg;
    this.medalReputationTagContainer = medalReputationTagContainer;
    this.medalReputationValueText = medalReputationValueText;
    this.medalTypeTabLayout = medalTypeTabLayout;
    this.pathListContainer = pathListContainer;
    this.rvMedalSubLevelList = rvMedalSubLevelList;
    this.viewPath = viewPath;
    this.vpMedalGroup = vpMedalGroup;
  }

  /**
   * Returns the exact view that was passed to bind; all other fields are descendants found inside
   * it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById on rootView. The ids are tried in
   * alphabetical order of their names, and the first null result breaks out of the labelled block.
   */
  @NonNull
  public static MedalFragmentPageMedalBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the block, so it must be assigned before
    // each find call, not after.
    int id;
    // Leaving this block early means the view with the current id is missing.
    missingId: {
      // Example: with ll_top_container absent, the very first check breaks. The error names that
      // id even if other views are also missing, so only one missing view is reported per call.
      id = R.id.ll_top_container;
      ConstraintLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.ll_vp_medal_group;
      ConstraintLayout llVpMedalGroup = ViewBindings.findChildViewById(rootView, id);
      if (llVpMedalGroup == null) {
        break missingId;
      }

      id = R.id.medal_collapsed_page_bg;
      NetworkImageView medalCollapsedPageBg = ViewBindings.findChildViewById(rootView, id);
      if (medalCollapsedPageBg == null) {
        break missingId;
      }

      id = R.id.medal_detail_obtained_state_container;
      LinearLayout medalDetailObtainedStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalDetailObtainedStateContainer == null) {
        break missingId;
      }

      id = R.id.medal_level_tag_view;
      WenextSvgaView medalLevelTagView = ViewBindings.findChildViewById(rootView, id);
      if (medalLevelTagView == null) {
        break missingId;
      }

      id = R.id.medal_list_view_pager;
      ViewPager2 medalListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (medalListViewPager == null) {
        break missingId;
      }

      id = R.id.medal_name_text;
      AppCompatTextView medalNameText = ViewBindings.findChildViewById(rootView, id);
      if (medalNameText == null) {
        break missingId;
      }

      id = R.id.medal_obtained_avatars_view;
      // OverlappingAvatarView and the other project widgets are resolved the same way as framework
      // views; the found view is cast to the type of the local it is assigned to.
      OverlappingAvatarView medalObtainedAvatarsView = ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedAvatarsView == null) {
        break missingId;
      }

      id = R.id.medal_obtained_counts_container;
      LinearLayout medalObtainedCountsContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedCountsContainer == null) {
        break missingId;
      }

      id = R.id.medal_obtained_counts_text;
      AppCompatTextView medalObtainedCountsText = ViewBindings.findChildViewById(rootView, id);
      if (medalObtainedCountsText == null) {
        break missingId;
      }

      id = R.id.medal_page_bg;
      NetworkImageView medalPageBg = ViewBindings.findChildViewById(rootView, id);
      if (medalPageBg == null) {
        break missingId;
      }

      id = R.id.medal_page_bottom_list_bg;
      AppCompatImageView medalPageBottomListBg = ViewBindings.findChildViewById(rootView, id);
      if (medalPageBottomListBg == null) {
        break missingId;
      }

      id = R.id.medal_page_mode_change;
      AppCompatImageView medalPageModeChange = ViewBindings.findChildViewById(rootView, id);
      if (medalPageModeChange == null) {
        break missingId;
      }

      id = R.id.medal_page_type_change_container;
      ConstraintLayout medalPageTypeChangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalPageTypeChangeContainer == null) {
        break missingId;
      }

      id = R.id.medal_page_video_bg;
      WPVideoTextureView medalPageVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (medalPageVideoBg == null) {
        break missingId;
      }

      id = R.id.medal_reputation_tag_container;
      LinearLayout medalReputationTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (medalReputationTagContainer == null) {
        break missingId;
      }

      id = R.id.medal_reputation_value_text;
      AppCompatTextView medalReputationValueText = ViewBindings.findChildViewById(rootView, id);
      if (medalReputationValueText == null) {
        break missingId;
      }

      id = R.id.medal_type_tab_layout;
      TabLayout medalTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (medalTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.path_list_container;
      ConstraintLayout pathListContainer = ViewBindings.findChildViewById(rootView, id);
      if (pathListContainer == null) {
        break missingId;
      }

      id = R.id.rv_medal_sub_level_list;
      AutoConvertDensityRecyclerView rvMedalSubLevelList = ViewBindings.findChildViewById(rootView, id);
      if (rvMedalSubLevelList == null) {
        break missingId;
      }

      id = R.id.view_path;
      ArcPathView viewPath = ViewBindings.findChildViewById(rootView, id);
      if (viewPath == null) {
        break missingId;
      }

      id = R.id.vp_medal_group;
      ViewPager2 vpMedalGroup = ViewBindings.findChildViewById(rootView, id);
      if (vpMedalGroup == null) {
        break missingId;
      }

      // All twenty-two lookups have passed at this point. The root cast still throws
      // ClassCastException if the passed view is not a ConstraintLayout.
      return new MedalFragmentPageMedalBinding((ConstraintLayout) rootView, llTopContainer, llVpMedalGroup,
          medalCollapsedPageBg, medalDetailObtainedStateContainer, medalLevelTagView,
          medalListViewPager, medalNameText, medalObtainedAvatarsView,
          medalObtainedCountsContainer, medalObtainedCountsText, medalPageBg,
          medalPageBottomListBg, medalPageModeChange, medalPageTypeChangeContainer,
          medalPageVideoBg, medalReputationTagContainer, medalReputationValueText,
          medalTypeTabLayout, pathListContainer, rvMedalSubLevelList, viewPath, vpMedalGroup);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
