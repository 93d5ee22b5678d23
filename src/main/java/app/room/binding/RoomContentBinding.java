/*
 * Binds the main room content layout, whose ConstraintLayout root holds fragment containers for
 * the bottom bar and chat messages, frame layouts for mic seats and coin collection, a background
 * image, gift combo and notice views, and two included sub-layouts. bind resolves the plain views
 * by id in order. For each include, it finds the root view, null-checks it and hands it to that
 * sub-layout's own binding class, storing the resulting binding object rather than the view. Any
 * lookup that comes back null makes it throw a NullPointerException naming that id.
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

public final class RoomContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FragmentContainerView bottomBarFragment;

    @NonNull
    public final FragmentContainerView chatMessageFragment;

    @NonNull
    public final FrameLayout micSeatLayout;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final SendGiftComboView giftComboView;

    @NonNull
    public final SendGiftNoticeLayout giftNoticeView;

    @NonNull
    public final FrameLayout coinsCollectLayout;

    /**
     * Holds a nested GameBetBinding, not a view; reach the included layout's views through that
     * binding object.
     */
    @NonNull
    public final GameBetBinding matchingTitle;

    /**
     * Likewise a nested RoomTopBarBinding, built from the include found under v_top_bar.
     */
    @NonNull
    public final RoomTopBarBinding topBar;

    private RoomContentBinding(@NonNull ConstraintLayout root,
            @NonNull FragmentContainerView bottomBarFragment,
            @NonNull FragmentContainerView chatMessageFragment,
            @NonNull FrameLayout micSeatLayout,
            @NonNull AppCompatImageView backgroundImage,
            @NonNull SendGiftComboView giftComboView,
            @NonNull SendGiftNoticeLayout giftNoticeView,
            @NonNull FrameLayout coinsCollectLayout,
            @NonNull GameBetBinding matchingTitle,
            @NonNull RoomTopBarBinding topBar) {
        this.root = root;
        this.bottomBarFragment = bottomBarFragment;
        this.chatMessageFragment = chatMessageFragment;
        this.micSeatLayout = micSeatLayout;
        this.backgroundImage = backgroundImage;
        this.giftComboView = giftComboView;
        this.giftNoticeView = giftNoticeView;
        this.coinsCollectLayout = coinsCollectLayout;
        this.matchingTitle = matchingTitle;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomContentBinding bind(@NonNull View rootView) {
        // Keeps the id being searched so the throw can name it. The nested bind calls below do not
        // update it.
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
            FrameLayout micSeatLayout = ViewBindings.findChildViewById(rootView, id);
            if (micSeatLayout == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.send_gift_combo_view;
            SendGiftComboView giftComboView = ViewBindings.findChildViewById(rootView, id);
            if (giftComboView == null) {
                break missingId;
            }

            id = R.id.send_gift_notice_view;
            SendGiftNoticeLayout giftNoticeView = ViewBindings.findChildViewById(rootView, id);
            if (giftNoticeView == null) {
                break missingId;
            }

            id = R.id.v_coins_collect;
            FrameLayout coinsCollectLayout = ViewBindings.findChildViewById(rootView, id);
            if (coinsCollectLayout == null) {
                break missingId;
            }

            id = R.id.v_matching_title;
            // The include is first fetched as a plain View, so its absence is caught here and
            // reported as v_matching_title before any nested binding is attempted.
            View vMatchingTitle = ViewBindings.findChildViewById(rootView, id);
            if (vMatchingTitle == null) {
                break missingId;
            }
            // GameBetBinding.bind receives the include's root view. Nothing here catches what it
            // throws, so any exception propagates out of this method.
            GameBetBinding matchingTitle = GameBetBinding.bind(vMatchingTitle);

            id = R.id.v_top_bar;
            View vTopBar = ViewBindings.findChildViewById(rootView, id);
            if (vTopBar == null) {
                break missingId;
            }
            // Bound after the matching title, so a failure in the earlier nested bind stops this
            // one from running.
            RoomTopBarBinding topBar = RoomTopBarBinding.bind(vTopBar);

            // Reaching here means all nine lookups succeeded. The root cast fails with
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new RoomContentBinding((ConstraintLayout) rootView, bottomBarFragment,
                    chatMessageFragment, micSeatLayout, backgroundImage, giftComboView,
                    giftNoticeView, coinsCollectLayout, matchingTitle, topBar);
        }
        // For example, if send_gift_combo_view is absent, the block exits with id set to it and
        // the message ends with its resource name, even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
