/*
 * Holds typed references to the room list home screen: a Banner, a tab layout, a ViewPager2, a
 * FragmentContainerView, a skin view and three smaller views and containers. bind takes an already
 * inflated root, looks up its eight required children in declaration order, and returns a holder
 * only when each one exists. The first absent id ends the search with a NullPointerException
 * naming that id. No inflate method is offered, so the caller inflates the layout and passes the
 * root in, and getRoot hands that same root back.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.weparty.commonui.widget.CommonHomeTabLayout;
import com.lanlatix.weparty.commonui.widget.banner.Banner;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.widget.skin.SkinView;

public final class RoomListHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CommonHomeTabLayout commonTabLayout;

  @NonNull
  public final AppCompatImageView ivCreateRoom;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final SkinView ivTopBg;

  @NonNull
  public final ViewPager2 roomListViewPage;

  /**
   * Only the container view is held here; the holder keeps no reference to any fragment placed in
   * it.
   */
  @NonNull
  public final FragmentContainerView signInFragment;

  private RoomListHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clTop, @NonNull CommonHomeTabLayout commonTabLayout,
      @NonNull AppCompatImageView ivCreateRoom, @NonNull AppCompatImageView ivSearch,
      @NonNull SkinView ivTopBg, @NonNull ViewPager2 roomListViewPage,
      @NonNull FragmentContainerView signInFragment) {
    this.rootView = rootView;
    this.banner = banner;
    this.clTop = clTop;
    this.commonTabLayout = commonTabLayout;
    this.ivCreateRoom = ivCreateRoom;
    this.ivSearch = ivSearch;
    this.ivTopBg = ivTopBg;
    this.roomListViewPage = roomListViewPage;
    this.signInFragment = signInFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomListHomeBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block; id then names the view that was not found.
    int id;
    // Lookups run from banner first to sign_in_fragment last, so a root missing both is reported
    // as missing banner.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.common_tab_layout;
      // The generic lookup result is checked against the declared type on assignment. A child with
      // this id but another class therefore throws ClassCastException rather than the missing-view
      // error.
      CommonHomeTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_create_room;
      AppCompatImageView ivCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateRoom == null) {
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

      id = R.id.room_list_view_page;
      ViewPager2 roomListViewPage = ViewBindings.findChildViewById(rootView, id);
      if (roomListViewPage == null) {
        break missingId;
      }

      id = R.id.sign_in_fragment;
      FragmentContainerView signInFragment = ViewBindings.findChildViewById(rootView, id);
      if (signInFragment == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast is the last check and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new RoomListHomeBinding((ConstraintLayout) rootView, banner, clTop, commonTabLayout,
          ivCreateRoom, ivSearch, ivTopBg, roomListViewPage, signInFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
