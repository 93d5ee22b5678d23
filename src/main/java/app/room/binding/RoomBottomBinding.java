/*
 * Binds the main room screen. Its ConstraintLayout root hosts fragment containers for the bottom
 * bar and chat messages, a mic seat container, a background image, gift combo and notice views, a
 * coins-collect container and two included sections. bind looks up nine children by id in order.
 * For each included section it finds the include's root view, passes it to that section's own
 * bind, and stores the resulting binding instead of the raw view. The first missing id stops
 * construction with a NullPointerException that names it.
 */
package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.module.gift.effect.SendGiftNoticeLayout;
import com.lanlatix.weparty.module.gift.view.SendGiftComboView;
import com.lanlatix.weparty.room.R;

public final class RoomBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The fragment fields hold only the container views; this binding neither creates nor references
   * the fragments placed in them.
   */
  @NonNull
  public final FragmentContainerView bottomBarFragment;

  @NonNull
  public final FragmentContainerView chatMessageFragment;

  @NonNull
  public final FrameLayout micSeatContainer;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final SendGiftComboView comboView;

  @NonNull
  public final SendGiftNoticeLayout noticeView;

  @NonNull
  public final FrameLayout coinsCollectView;

  /**
   * matchingTitle and topBar hold nested bindings, so their children are reached through those
   * bindings rather than through fields of this class.
   */
  @NonNull
  public final GameBetBinding matchingTitle;

  @NonNull
  public final RoomTopBarBinding topBar;

  private RoomBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomBarFragment,
      @NonNull FragmentContainerView chatMessageFragment, @NonNull FrameLayout micSeatContainer,
      @NonNull AppCompatImageView bgImage, @NonNull SendGiftComboView comboView,
      @NonNull SendGiftNoticeLayout noticeView, @NonNull FrameLayout coinsCollectView,
      @NonNull GameBetBinding matchingTitle, @NonNull RoomTopBarBinding topBar) {
    this.rootView = rootView;
    this.bottomBarFragment = bottomBarFragment;
    this.chatMessageFragment = chatMessageFragment;
    this.micSeatContainer = micSeatContainer;
    this.bgImage = bgImage;
    this.comboView = comboView;
    this.noticeView = noticeView;
    this.coinsCollectView = coinsCollectView;
    this.matchingTitle = matchingTitle;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_room_bottom_bar;
      FragmentContainerView bottomBarFragment = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarFragment == null) {
        break missingId;
      }

      id = R.id.id_room_chat_message;
      FragmentContainerView chatMessageFragment = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageFragment == null) {
        break missingId;
      }

      id = R.id.id_room_mic_seat;
      FrameLayout micSeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (micSeatContainer == null) {
        break missingId;
      }

      // iv_bg is also an id in another item layout, but the lookup is scoped to this root, so the
      // shared name does not collide.
      id = R.id.iv_bg;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.send_gift_combo_view;
      SendGiftComboView comboView = ViewBindings.findChildViewById(rootView, id);
      if (comboView == null) {
        break missingId;
      }

      id = R.id.send_gift_notice_view;
      SendGiftNoticeLayout noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.v_coins_collect;
      FrameLayout coinsCollectView = ViewBindings.findChildViewById(rootView, id);
      if (coinsCollectView == null) {
        break missingId;
      }

      // The include is first found as a plain View because its own binding class, not this one,
      // knows the child ids inside it.
      id = R.id.v_matching_title;
      View matchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchingTitle == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so this include is fully resolved before
      // the top bar lookup starts.
      GameBetBinding binding_matchingTitle = GameBetBinding.bind(matchingTitle);

      id = R.id.v_top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      RoomTopBarBinding binding_topBar = RoomTopBarBinding.bind(topBar);

      // The root is cast to ConstraintLayout only here, after every lookup and both nested binds
      // have succeeded.
      return new RoomBottomBinding((ConstraintLayout) rootView, bottomBarFragment,
          chatMessageFragment, micSeatContainer, bgImage, comboView, noticeView, coinsCollectView,
          binding_matchingTitle, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
