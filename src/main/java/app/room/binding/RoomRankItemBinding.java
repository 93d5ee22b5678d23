/*
 * Binds one row of a room ranking list. The row is a ConstraintLayout root holding twelve child
 * views: rank number and name texts, an avatar, a name ConstraintLayout, a coin icon and count, a
 * flag image, official and sex icons, a level view, and VIP and SVIP labels. inflate creates the
 * row from item_other_room_rank and passes it to bind. bind resolves all twelve children by id in
 * a fixed order before calling the private constructor. Every field is set on any instance
 * returned, so row-filling code can use them without null checks.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.module.level.view.VipLabelView;
import com.lanlatix.weparty.room.R;

public final class RoomRankItemBinding implements ViewBinding {
    @NonNull
    public final AvatarView avatarIv;
    @NonNull
    public final AppCompatImageView coinsIv;
    @NonNull
    public final AppCompatTextView coinsTv;
    @NonNull
    public final NetworkImageView ivFlag;
    @NonNull
    public final AppCompatImageView ivOfficial;
    @NonNull
    public final UserLevelView levelView;
    @NonNull
    public final ConstraintLayout nameLayout;
    @NonNull
    public final AppCompatTextView nameTv;
    @NonNull
    public final AppCompatTextView rankNumTv;
    @NonNull
    public final AppCompatImageView sex;
    @NonNull
    public final SVipLabelView vSVipLevel;
    @NonNull
    public final VipLabelView vVipLevel;
    /**
     * The root of the row, which is the same view that was passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Thirteen parameters in lookup order, with the root first. Several share AppCompatImageView
     * or AppCompatTextView, so swapping two of those here would still compile and wire the wrong
     * views.
     */
    private RoomRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarIv, @NonNull ConstraintLayout nameLayout, @NonNull AppCompatImageView coinsIv, @NonNull AppCompatTextView coinsTv, @NonNull NetworkImageView ivFlag, @NonNull AppCompatImageView ivOfficial, @NonNull UserLevelView levelView, @NonNull AppCompatTextView nameTv, @NonNull AppCompatTextView rankNumTv, @NonNull AppCompatImageView sex, @NonNull SVipLabelView vSVipLevel, @NonNull VipLabelView vVipLevel) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.nameLayout = nameLayout;
        this.coinsIv = coinsIv;
        this.coinsTv = coinsTv;
        this.ivFlag = ivFlag;
        this.ivOfficial = ivOfficial;
        this.levelView = levelView;
        this.nameTv = nameTv;
        this.rankNumTv = rankNumTv;
        this.sex = sex;
        this.vSVipLevel = vSVipLevel;
        this.vVipLevel = vVipLevel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since attaching calls parent.addView
     * directly.
     */
    @NonNull
    public static RoomRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the row's own root; with
        // attachToRoot true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.item_other_room_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomRankItemBinding bind(@NonNull View rootView) {
        // Lookup order is avatar_iv, cl_name, coins_iv, coins_tv, iv_flag, iv_official,
        // level_view, name_tv, rank_num_tv, sex, v_s_vip_level, v_vip_level. id is overwritten
        // before each lookup, so it always tracks the lookup in progress.
        int id = R.id.avatar_iv;
        AvatarView avatarIv = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarIv != null) {
            // cl_name is a ConstraintLayout found below the root, separate from the root
            // ConstraintLayout itself.
            id = R.id.cl_name;
            ConstraintLayout nameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameLayout != null) {
                id = R.id.coins_iv;
                AppCompatImageView coinsIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (coinsIv != null) {
                    id = R.id.coins_tv;
                    AppCompatTextView coinsTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (coinsTv != null) {
                        id = R.id.iv_flag;
                        NetworkImageView ivFlag = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivFlag != null) {
                            id = R.id.iv_official;
                            AppCompatImageView ivOfficial = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivOfficial != null) {
                                id = R.id.level_view;
                                UserLevelView levelView = (UserLevelView) ViewBindings.findChildViewById(rootView, id);
                                if (levelView != null) {
                                    id = R.id.name_tv;
                                    AppCompatTextView nameTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (nameTv != null) {
                                        id = R.id.rank_num_tv;
                                        AppCompatTextView rankNumTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (rankNumTv != null) {
                                            // The sex id is cast to AppCompatImageView, so the
                                            // layout must use that type or a subclass for it.
                                            id = R.id.sex;
                                            AppCompatImageView sex = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (sex != null) {
                                                id = R.id.v_s_vip_level;
                                                SVipLabelView vSVipLevel = (SVipLabelView) ViewBindings.findChildViewById(rootView, id);
                                                if (vSVipLevel != null) {
                                                    id = R.id.v_vip_level;
                                                    VipLabelView vVipLevel = (VipLabelView) ViewBindings.findChildViewById(rootView, id);
                                                    if (vVipLevel != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // cast of the root to ConstraintLayout is unchecked
                                                        // and throws ClassCastException for any other root
                                                        // type.
                                                        return new RoomRankItemBinding((ConstraintLayout) rootView, avatarIv, nameLayout, coinsIv, coinsTv, ivFlag, ivOfficial, levelView, nameTv, rankNumTv, sex, vSVipLevel, vVipLevel);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The first null lookup ends the chain, so the message names only one id even when several
        // are missing. For example, a row with neither level_view nor sex reports level_view only,
        // since it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
