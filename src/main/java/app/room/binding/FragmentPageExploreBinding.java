/*
 * Holds typed references to nine child views, one nested binding and the root of an explore-page
 * layout, so callers can reach them without repeating id lookups. The static bind walks a fixed
 * list of ids under a root that has already been inflated. It stops at the first id it cannot find
 * and throws with that id's resource name. Otherwise it hands every found view, plus a binding
 * built for the country tab, to the private constructor.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.widget.nestedscrolling.NestedScrollingLayout;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.widget.skin.SkinView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPageExploreBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final SkinView ivTopBg;

  @NonNull
  public final NestedScrollingLayout nestedScrollLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout roomList;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final GameTextView tvExplore;

  /**
   * Holds a binding rather than a view: its own fields reach the tab's children, and its getRoot
   * gives the view found at v_float_country_tab.
   */
  @NonNull
  public final FloatCountryTabBinding vFloatCountryTab;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPageExploreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivSearch, @NonNull SkinView ivTopBg,
      @NonNull NestedScrollingLayout nestedScrollLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout roomList, @NonNull RecyclerView rvRoomList,
      @NonNull GameTextView tvExplore, @NonNull FloatCountryTabBinding vFloatCountryTab,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivSearch = ivSearch;
    this.ivTopBg = ivTopBg;
    this.nestedScrollLayout = nestedScrollLayout;
    this.refreshLayout = refreshLayout;
    this.roomList = roomList;
    this.rvRoomList = rvRoomList;
    this.tvExplore = tvExplore;
    this.vFloatCountryTab = vFloatCountryTab;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageExploreBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a break leaves this block, id still names the
    // view that was not found. For example, if cl_top and iv_search exist but iv_top_bg does not,
    // the third check breaks and the exception names iv_top_bg.
    missingId: {
      id = R.id.cl_top;
      // The found view is cast to the declared class on assignment, so a view with the right id
      // but another class fails here with ClassCastException instead of the missing-view report.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      SkinView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.nested_scroll_layout;
      NestedScrollingLayout nestedScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.room_list;
      ConstraintLayout roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.rv_room_list;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      GameTextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.v_float_country_tab;
      // Looked up as a plain View because only the nested binding, not the view itself, is kept.
      View vFloatCountryTab = ViewBindings.findChildViewById(rootView, id);
      if (vFloatCountryTab == null) {
        break missingId;
      }
      // Whatever FloatCountryTabBinding.bind throws propagates straight out of this method and does
      // not go through the missingId report.
      FloatCountryTabBinding binding_vFloatCountryTab = FloatCountryTabBinding.bind(vFloatCountryTab);

      // Runs after the nested bind, so a missing v_line throws away the nested binding already
      // built.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentPageExploreBinding((ConstraintLayout) rootView, clTop, ivSearch, ivTopBg,
          nestedScrollLayout, refreshLayout, roomList, rvRoomList, tvExplore,
          binding_vFloatCountryTab, vLine);
    }
    // Reached only through a break; getResourceName gives the full package:id/name form of the id
    // left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
