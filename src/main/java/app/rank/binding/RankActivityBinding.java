/*
 * Holds typed references to the views of the activity_rank layout, so callers use fields instead
 * of repeated id lookups. A caller uses either one of the inflate overloads, which inflate the
 * layout and pass the new root to bind, or bind directly on a view already inflated from that
 * layout. bind looks up each required child by id in a fixed order and builds the instance through
 * the private constructor, so every field is set once. A missing child ends construction with an
 * exception naming its id.
 */
package app.rank.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.rank.R;
import com.google.android.material.tabs.TabLayout;

public final class RankActivityBinding implements ViewBinding {
  /**
   * The root layout; it is the same object as container, because bind passes the cast root for
   * both parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRankCalendar;

  @NonNull
  public final AppCompatImageView ivRankReward;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NetworkImageView rankTransitionTopIv;

  @NonNull
  public final TabLayout timeTabLayout;

  @NonNull
  public final TabLayout topTabLayout;

  @NonNull
  public final TabLayout typeTabLayout;

  @NonNull
  public final NetworkImageView viewTopBg;

  @NonNull
  public final ViewPager2 vpRank;

  /**
   * Private so that instances come only from bind, which has already checked each view argument
   * for null.
   */
  private RankActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivRankCalendar, @NonNull AppCompatImageView ivRankReward,
      @NonNull ConstraintLayout container, @NonNull NetworkImageView rankTransitionTopIv,
      @NonNull TabLayout timeTabLayout, @NonNull TabLayout topTabLayout,
      @NonNull TabLayout typeTabLayout, @NonNull NetworkImageView viewTopBg,
      @NonNull ViewPager2 vpRank) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivRankCalendar = ivRankCalendar;
    this.ivRankReward = ivRankReward;
    this.container = container;
    this.rankTransitionTopIv = rankTransitionTopIv;
    this.timeTabLayout = timeTabLayout;
    this.topTabLayout = topTabLayout;
    this.typeTabLayout = typeTabLayout;
    this.viewTopBg = viewTopBg;
    this.vpRank = vpRank;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the root as a ConstraintLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a root with no parent; it is equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, and bind gets the view it expects; a given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup first records its id, so when a break leaves the block, id still names the view
    // that was not found; if iv_back and vp_rank are both absent, the break after iv_back fires
    // first and only iv_back is reported.
    missingId: {
      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rank_calendar;
      AppCompatImageView ivRankCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivRankCalendar == null) {
        break missingId;
      }

      id = R.id.iv_rank_reward;
      AppCompatImageView ivRankReward = ViewBindings.findChildViewById(rootView, id);
      if (ivRankReward == null) {
        break missingId;
      }

      // The root itself is the container, so it is cast rather than looked up; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rank_transition_top_iv;
      NetworkImageView rankTransitionTopIv = ViewBindings.findChildViewById(rootView, id);
      if (rankTransitionTopIv == null) {
        break missingId;
      }

      id = R.id.time_tab_layout;
      TabLayout timeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTabLayout == null) {
        break missingId;
      }

      id = R.id.top_tab_layout;
      TabLayout topTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topTabLayout == null) {
        break missingId;
      }

      id = R.id.type_tab_layout;
      TabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      NetworkImageView viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = R.id.vp_rank;
      ViewPager2 vpRank = ViewBindings.findChildViewById(rootView, id);
      if (vpRank == null) {
        break missingId;
      }

      return new RankActivityBinding(container, clTopBar, ivBack,
          ivRankCalendar, ivRankReward, container, rankTransitionTopIv, timeTabLayout, topTabLayout,
          typeTabLayout, viewTopBg, vpRank);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
