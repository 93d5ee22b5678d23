/*
 * Holds direct references to the views of the activity_user_profile layout, so callers need no
 * repeated id lookups. inflate builds the view tree from the layout resource and passes its root
 * to bind. bind looks up each child by id in a fixed order, wraps the layout_info subtree in its
 * own UserProfileInfoBinding, and hands everything to the private constructor. A binding is only
 * returned with all its references set; if any id is absent, bind throws instead, naming the first
 * missing view. All fields are final, so a binding always points at the tree it was built from.
 */
package app.profile.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.CommonTabLayout;
import com.lanlatix.weparty.commonui.widget.CommonTopBar;
import com.lanlatix.weparty.effect.WeAnimView;
import com.lanlatix.weparty.profile.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree: bind casts the view it receives to ConstraintLayout, so this is the
   * same object passed to bind and the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CommonButton banBtn;

  @NonNull
  public final ConstraintLayout bottomOpLayout;

  @NonNull
  public final LinearLayoutCompat clFollow;

  @NonNull
  public final LinearLayoutCompat clFriendState;

  @NonNull
  public final ConstraintLayout clInRoom;

  @NonNull
  public final CommonTopBar commonTopBar;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final WeAnimView coverBoardAnim;

  @NonNull
  public final WeAnimView enterAnim;

  @NonNull
  public final NetworkImageView headerBg;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivFriend;

  @NonNull
  public final NetworkImageView ivInRoomWave;

  /**
   * Not a view but a nested binding over the layout_info subtree, so its child views are reached
   * through layoutInfo rather than as fields of this class.
   */
  @NonNull
  public final UserProfileInfoBinding layoutInfo;

  @NonNull
  public final ViewPager2 profileVp;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvFriendState;

  @NonNull
  public final AppCompatTextView tvInRoom;

  @NonNull
  public final View vHeaderBgMask;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself just stores them.
   */
  private ActivityUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CommonButton banBtn,
      @NonNull ConstraintLayout bottomOpLayout, @NonNull LinearLayoutCompat clFollow,
      @NonNull LinearLayoutCompat clFriendState, @NonNull ConstraintLayout clInRoom,
      @NonNull CommonTopBar commonTopBar, @NonNull CoordinatorLayout coordinatorView,
      @NonNull WeAnimView coverBoardAnim, @NonNull WeAnimView enterAnim,
      @NonNull NetworkImageView headerBg, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivFriend, @NonNull NetworkImageView ivInRoomWave,
      @NonNull UserProfileInfoBinding layoutInfo, @NonNull ViewPager2 profileVp,
      @NonNull CommonTabLayout tabLayout, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvFriendState, @NonNull AppCompatTextView tvInRoom,
      @NonNull View vHeaderBgMask) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banBtn = banBtn;
    this.bottomOpLayout = bottomOpLayout;
    this.clFollow = clFollow;
    this.clFriendState = clFriendState;
    this.clInRoom = clInRoom;
    this.commonTopBar = commonTopBar;
    this.coordinatorView = coordinatorView;
    this.coverBoardAnim = coverBoardAnim;
    this.enterAnim = enterAnim;
    this.headerBg = headerBg;
    this.ivFollow = ivFollow;
    this.ivFriend = ivFriend;
    this.ivInRoomWave = ivInRoomWave;
    this.layoutInfo = layoutInfo;
    this.profileVp = profileVp;
    this.tabLayout = tabLayout;
    this.tvFollow = tvFollow;
    this.tvFriendState = tvFriendState;
    this.tvInRoom = tvInRoom;
    this.vHeaderBgMask = vHeaderBgMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add getRoot() to the screen itself.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to LayoutInflater with attachToRoot false, so it only supplies layout
   * parameters. Attaching is done afterwards by addView when attachToParent is true, which
   * requires a non-null parent. Either way the result comes from bind on the fresh root, so a
   * layout missing any required id throws here.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails, the labeled block is left with
    // id still set to that view, and that id is what the error message reports.
    int id;
    // Lookups run in the order below and stop at the first null, so only one missing view is
    // reported even if several are absent. For example, if appBarLayout is found but ban_btn is
    // not, id is R.id.ban_btn at the break, and the exception names ban_btn without checking the
    // rest.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ban_btn;
      CommonButton banBtn = ViewBindings.findChildViewById(rootView, id);
      if (banBtn == null) {
        break missingId;
      }

      id = R.id.bottom_op_layout;
      ConstraintLayout bottomOpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomOpLayout == null) {
        break missingId;
      }

      id = R.id.cl_follow;
      LinearLayoutCompat clFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFollow == null) {
        break missingId;
      }

      id = R.id.cl_friend_state;
      LinearLayoutCompat clFriendState = ViewBindings.findChildViewById(rootView, id);
      if (clFriendState == null) {
        break missingId;
      }

      id = R.id.cl_in_room;
      ConstraintLayout clInRoom = ViewBindings.findChildViewById(rootView, id);
      if (clInRoom == null) {
        break missingId;
      }

      id = R.id.commonTopBar;
      CommonTopBar commonTopBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBar == null) {
        break missingId;
      }

      id = R.id.coordinator_view;
      CoordinatorLayout coordinatorView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorView == null) {
        break missingId;
      }

      id = R.id.cover_board_anim;
      WeAnimView coverBoardAnim = ViewBindings.findChildViewById(rootView, id);
      if (coverBoardAnim == null) {
        break missingId;
      }

      id = R.id.enter_anim;
      WeAnimView enterAnim = ViewBindings.findChildViewById(rootView, id);
      if (enterAnim == null) {
        break missingId;
      }

      id = R.id.headerBg;
      NetworkImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_friend;
      AppCompatImageView ivFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivFriend == null) {
        break missingId;
      }

      id = R.id.iv_in_room_wave;
      NetworkImageView ivInRoomWave = ViewBindings.findChildViewById(rootView, id);
      if (ivInRoomWave == null) {
        break missingId;
      }

      id = R.id.layout_info;
      // This view is looked up as a plain View and handed to UserProfileInfoBinding.bind, which
      // builds the nested binding stored in layoutInfo.
      View layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before the remaining views
      // are checked, so any exception it throws surfaces ahead of a later missing id here.
      UserProfileInfoBinding binding_layoutInfo = UserProfileInfoBinding.bind(layoutInfo);

      id = R.id.profileVp;
      ViewPager2 profileVp = ViewBindings.findChildViewById(rootView, id);
      if (profileVp == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_friend_state;
      AppCompatTextView tvFriendState = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendState == null) {
        break missingId;
      }

      id = R.id.tv_in_room;
      AppCompatTextView tvInRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvInRoom == null) {
        break missingId;
      }

      id = R.id.v_header_bg_mask;
      View vHeaderBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderBgMask == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ActivityUserProfileBinding((ConstraintLayout) rootView, appBarLayout, banBtn,
          bottomOpLayout, clFollow, clFriendState, clInRoom, commonTopBar, coordinatorView,
          coverBoardAnim, enterAnim, headerBg, ivFollow, ivFriend, ivInRoomWave,
          binding_layoutInfo, profileVp, tabLayout, tvFollow, tvFriendState, tvInRoom,
          vHeaderBgMask);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so an id named
    // ban_btn gives a string ending in id/ban_btn, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
