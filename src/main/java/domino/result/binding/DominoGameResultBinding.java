/*
 * Binds a per-player result card. inflate builds the card from its layout resource and hands it to
 * bind. bind resolves thirteen required child views: a follow button, four containers, a win tag,
 * four texts and three avatar layers. It stores them with the ConstraintLayout root. Lookups run
 * in a fixed order, and the first missing view aborts with a NullPointerException naming it, so a
 * binding that gets created holds every view.
 */
package domino.result.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.weldadex.domino.R;
import com.lanlatix.weparty.widget.LikeButton;

public final class DominoGameResultBinding implements ViewBinding {
    /**
     * The root is the inflated or passed-in view itself rather than a looked-up child, so getRoot
     * returns the card's outer layout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LikeButton followButton;

    @NonNull
    public final ConstraintLayout coinsLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rewardLayout;

    @NonNull
    public final ConstraintLayout trophyLayout;

    @NonNull
    public final AppCompatImageView winTagImage;

    @NonNull
    public final GameTextView coinsCountText;

    @NonNull
    public final GameTextView nameText;

    @NonNull
    public final GameTextView pointText;

    @NonNull
    public final GameTextView trophyCountText;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final AppCompatImageView avatarCover;

    @NonNull
    public final AvatarFrameView avatarFrameView;

    /**
     * Private, so instances come only from bind, after all thirteen null checks have passed.
     */
    private DominoGameResultBinding(@NonNull ConstraintLayout root, @NonNull LikeButton followButton,
            @NonNull ConstraintLayout coinsLayout, @NonNull ConstraintLayout contentLayout,
                                    @NonNull ConstraintLayout rewardLayout, @NonNull ConstraintLayout trophyLayout,
                                    @NonNull AppCompatImageView winTagImage, @NonNull GameTextView coinsCountText, @NonNull GameTextView nameText, @NonNull GameTextView pointText, @NonNull GameTextView trophyCountText,
                                    @NonNull AvatarView avatarView, @NonNull AppCompatImageView avatarCover,
                                    @NonNull AvatarFrameView avatarFrameView) {
        this.root = root;
        this.followButton = followButton;
        this.coinsLayout = coinsLayout;
        this.contentLayout = contentLayout;
        this.rewardLayout = rewardLayout;
        this.trophyLayout = trophyLayout;
        this.winTagImage = winTagImage;
        this.coinsCountText = coinsCountText;
        this.nameText = nameText;
        this.pointText = pointText;
        this.trophyCountText = trophyCountText;
        this.avatarView = avatarView;
        this.avatarCover = avatarCover;
        this.avatarFrameView = avatarFrameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false; when a parent is given, it supplies
     * layout parameters for the inflated root.
     */
    @NonNull
    public static DominoGameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view. The call then returns the card's own root rather than parent, and adding it
        // stays optional.
        View root = inflater.inflate(R.layout.layout_domino_game_result_2, parent, false);
        if (attachToParent) {
            // Added after inflation as the last child of parent; binding still runs on the card
            // root, not on parent.
            parent.addView(root);
        }
        // bind then checks the freshly inflated tree, so a layout lacking any of the thirteen ids
        // fails here with the missing name.
        return bind(root);
    }

    @NonNull
    public static DominoGameResultBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id pointing at the first view not
        // found. Example: with cl_reward absent, btn_follow, cl_coins and cl_content are found, id
        // is set to R.id.cl_reward, the null result breaks out and the message names cl_reward; no
        // later ids are searched.
        missingId: {
            id = R.id.btn_follow;
            LikeButton followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.cl_coins;
            ConstraintLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
            if (coinsLayout == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.cl_reward;
            ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.cl_trophy;
            ConstraintLayout trophyLayout = ViewBindings.findChildViewById(rootView, id);
            if (trophyLayout == null) {
                break missingId;
            }

            id = R.id.iv_win_tag;
            AppCompatImageView winTagImage = ViewBindings.findChildViewById(rootView, id);
            if (winTagImage == null) {
                break missingId;
            }

            id = R.id.tv_coins_count;
            GameTextView coinsCountText = ViewBindings.findChildViewById(rootView, id);
            if (coinsCountText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GameTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_point;
            GameTextView pointText = ViewBindings.findChildViewById(rootView, id);
            if (pointText == null) {
                break missingId;
            }

            id = R.id.tv_trophy_count;
            GameTextView trophyCountText = ViewBindings.findChildViewById(rootView, id);
            if (trophyCountText == null) {
                break missingId;
            }

            id = R.id.v_avatar;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.v_avatar_cover;
            AppCompatImageView avatarCover = ViewBindings.findChildViewById(rootView, id);
            if (avatarCover == null) {
                break missingId;
            }

            id = R.id.v_avatar_frame;
            AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrameView == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException even after all lookups succeeded.
            return new DominoGameResultBinding((ConstraintLayout) rootView, followButton, coinsLayout, contentLayout,
                    rewardLayout, trophyLayout, winTagImage, coinsCountText, nameText, pointText, trophyCountText,
                    avatarView, avatarCover, avatarFrameView);
        }
        // Resolves the failing id to its full resource name through the root's resources for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
