/*
 * Holds typed references to the views of a domino game result layout: the follow button, the coin,
 * trophy, reward and content containers, the win tag, four text views, and the avatar with its
 * cover and frame. inflate builds the layout from its resource and hands the root to bind. bind
 * looks up the thirteen required children by id in a fixed order and returns the holder only when
 * every one is found. The first missing child ends the search with a NullPointerException that
 * carries its resource name.
 */
package domino.result.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.weparty.commonui.game.GameTextView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.weldadex.domino.R;
import com.lanlatix.weparty.widget.LikeButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameResultBinding implements ViewBinding {
    /**
     * getRoot returns this view; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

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
    public final AppCompatImageView winTagIcon;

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
    public final AppCompatImageView avatarCoverView;

    @NonNull
    public final AvatarFrameView avatarFrameView;

    /**
     * Private because instances come only from bind, which has already checked every argument for
     * null; parameters follow the layout ids and are stored under the clearer field names.
     */
    private GameResultBinding(@NonNull ConstraintLayout rootView, @NonNull LikeButton btnFollow,
            @NonNull ConstraintLayout clCoins, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clReward, @NonNull ConstraintLayout clTrophy,
            @NonNull AppCompatImageView ivWinTag, @NonNull GameTextView tvCoinsCount,
            @NonNull GameTextView tvName, @NonNull GameTextView tvPoint,
            @NonNull GameTextView tvTrophyCount, @NonNull AvatarView vAvatar,
            @NonNull AppCompatImageView vAvatarCover, @NonNull AvatarFrameView vAvatarFrame) {
        this.rootView = rootView;
        this.followButton = btnFollow;
        this.coinsLayout = clCoins;
        this.contentLayout = clContent;
        this.rewardLayout = clReward;
        this.trophyLayout = clTrophy;
        this.winTagIcon = ivWinTag;
        this.coinsCountText = tvCoinsCount;
        this.nameText = tvName;
        this.pointText = tvPoint;
        this.trophyCountText = tvTrophyCount;
        this.avatarView = vAvatar;
        this.avatarCoverView = vAvatarCover;
        this.avatarFrameView = vAvatarFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists here, so callers always choose the parent and whether
     * to attach.
     */
    @NonNull
    public static GameResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root for bind; attaching is
        // then done by hand, and parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_domino_game_result_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameResultBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error below can name the missing view.
        int id;
        // Labeled block: any failed lookup breaks to the error path below with id still set to
        // that view, and only a full set of views reaches the return inside the block.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, e.g. with both cl_coins
            // and cl_trophy absent only cl_coins is reported and the later views are never
            // searched.
            id = R.id.btn_follow;
            LikeButton btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.cl_coins;
            ConstraintLayout clCoins = ViewBindings.findChildViewById(rootView, id);
            if (clCoins == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_reward;
            ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
            if (clReward == null) {
                break missingId;
            }

            id = R.id.cl_trophy;
            ConstraintLayout clTrophy = ViewBindings.findChildViewById(rootView, id);
            if (clTrophy == null) {
                break missingId;
            }

            id = R.id.iv_win_tag;
            AppCompatImageView ivWinTag = ViewBindings.findChildViewById(rootView, id);
            if (ivWinTag == null) {
                break missingId;
            }

            id = R.id.tv_coins_count;
            GameTextView tvCoinsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            GameTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_point;
            GameTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tv_trophy_count;
            GameTextView tvTrophyCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTrophyCount == null) {
                break missingId;
            }

            // The avatar, its cover and its frame are checked separately, so a layout that drops
            // any one of them fails here rather than at first use.
            id = R.id.v_avatar;
            AvatarView vAvatar = ViewBindings.findChildViewById(rootView, id);
            if (vAvatar == null) {
                break missingId;
            }

            id = R.id.v_avatar_cover;
            AppCompatImageView vAvatarCover = ViewBindings.findChildViewById(rootView, id);
            if (vAvatarCover == null) {
                break missingId;
            }

            id = R.id.v_avatar_frame;
            AvatarFrameView vAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (vAvatarFrame == null) {
                break missingId;
            }

            // Constructor arguments follow the same order as the lookups; the cast throws a
            // ClassCastException if the given root is not a ConstraintLayout.
            return new GameResultBinding((ConstraintLayout) rootView, btnFollow, clCoins, clContent,
                    clReward, clTrophy, ivWinTag, tvCoinsCount, tvName, tvPoint, tvTrophyCount,
                    vAvatar, vAvatarCover, vAvatarFrame);
        }
        // getResourceName turns the failing id into its resource name for the message, so the
        // error names the missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
