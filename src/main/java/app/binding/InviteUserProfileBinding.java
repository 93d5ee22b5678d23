/*
 * Binds a user profile card whose views are inflated directly into a parent supplied by the
 * caller, and gives typed access to seventeen child views. inflate adds the layout's views to that
 * parent and then binds the parent itself, so the parent becomes the binding's root. bind searches
 * the tree for each id in turn. It either returns a binding with every field filled, or throws,
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.image.view.NetworkImageView;
import com.lanlatix.weparty.commonui.imageview.AvatarView;
import com.lanlatix.weparty.effect.AvatarFrameView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.family.view.FamilyLogoView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.module.profile.view.MerchantLabelView;
import com.lanlatix.weparty.module.profile.view.OfficialLabelView;
import com.lanlatix.weparty.operation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteUserProfileBinding implements ViewBinding {
    /**
     * Typed as a plain View because, when created through inflate, it is the caller's parent
     * rather than a view from this layout; it is whatever view was passed to bind.
     */
    @NonNull
    public final View root;

    @NonNull
    public final AvatarFrameView avatarFrame;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout honorInfo;

    @NonNull
    public final ConstraintLayout clName;

    @NonNull
    public final FamilyLogoView familyLogo;

    @NonNull
    public final AvatarView avatar;

    @NonNull
    public final NetworkImageView background;

    @NonNull
    public final AppCompatImageView goodId;

    @NonNull
    public final UserLevelView levelView;

    @NonNull
    public final MerchantLabelView merchantLabel;

    @NonNull
    public final AppCompatTextView tvAgeSex;

    @NonNull
    public final AppCompatTextView tvFans;

    @NonNull
    public final AppCompatTextView tvId;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final View vBgMask;

    @NonNull
    public final OfficialLabelView vOfficial;

    @NonNull
    public final SVipLabelView vSVipLevel;

    /**
     * Private, so every instance comes from bind, which has already proved each argument non-null;
     * the constructor stores the references without further checks.
     */
    private InviteUserProfileBinding(@NonNull View rootView, @NonNull AvatarFrameView avatarFrame,
            @NonNull ConstraintLayout content, @NonNull ConstraintLayout honorInfo,
            @NonNull ConstraintLayout clName, @NonNull FamilyLogoView familyLogo,
            @NonNull AvatarView avatar, @NonNull NetworkImageView background,
            @NonNull AppCompatImageView goodId, @NonNull UserLevelView levelView,
            @NonNull MerchantLabelView merchantLabel, @NonNull AppCompatTextView tvAgeSex,
            @NonNull AppCompatTextView tvFans, @NonNull AppCompatTextView tvId,
            @NonNull AppCompatTextView tvName, @NonNull View vBgMask,
            @NonNull OfficialLabelView vOfficial, @NonNull SVipLabelView vSVipLevel) {
        this.root = rootView;
        this.avatarFrame = avatarFrame;
        this.content = content;
        this.honorInfo = honorInfo;
        this.clName = clName;
        this.familyLogo = familyLogo;
        this.avatar = avatar;
        this.background = background;
        this.goodId = goodId;
        this.levelView = levelView;
        this.merchantLabel = merchantLabel;
        this.tvAgeSex = tvAgeSex;
        this.tvFans = tvFans;
        this.tvId = tvId;
        this.tvName = tvName;
        this.vBgMask = vBgMask;
        this.vOfficial = vOfficial;
        this.vSVipLevel = vSVipLevel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * There is no attachToParent flag here: the two-argument LayoutInflater.inflate with a
     * non-null parent always attaches the inflated views to that parent.
     */
    @NonNull
    public static InviteUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front with the message "parent", because the views must end up
        // inside parent for the following bind(parent) to find them.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_invite_user_profile, parent);
        // Binds parent rather than the inflated layout, so the lookups search all of parent's
        // descendants, including any views that were already there before inflation.
        return bind(parent);
    }

    @NonNull
    public static InviteUserProfileBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a break it still holds the id that was
        // not found; the lookups run in a fixed order and the first missing view stops the search.
        int id;
        missingId: {
            id = R.id.avatar_frame;
            // findChildViewById searches the descendants of rootView but not rootView itself, and
            // returns null when no view matches.
            AvatarFrameView avatarFrame = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.cl_honor_info;
            ConstraintLayout honorInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (honorInfo == null) {
                break missingId;
            }

            id = R.id.cl_name;
            ConstraintLayout clName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clName == null) {
                break missingId;
            }

            id = R.id.family_logo_view;
            FamilyLogoView familyLogo = (FamilyLogoView) ViewBindings.findChildViewById(rootView, id);
            if (familyLogo == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            NetworkImageView background = (NetworkImageView) ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.iv_good_id;
            AppCompatImageView goodId = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (goodId == null) {
                break missingId;
            }

            id = R.id.level_view;
            UserLevelView levelView = (UserLevelView) ViewBindings.findChildViewById(rootView, id);
            if (levelView == null) {
                break missingId;
            }

            id = R.id.merchant_label;
            MerchantLabelView merchantLabel = (MerchantLabelView) ViewBindings.findChildViewById(rootView, id);
            if (merchantLabel == null) {
                break missingId;
            }

            id = R.id.tv_age_sex;
            AppCompatTextView tvAgeSex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAgeSex == null) {
                break missingId;
            }

            id = R.id.tvFans;
            AppCompatTextView tvFans = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFans == null) {
                break missingId;
            }

            id = R.id.tvId;
            AppCompatTextView tvId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.v_bg_mask;
            // Kept as a plain View, so no cast is needed and a view of any type with this id is
            // accepted.
            View vBgMask = ViewBindings.findChildViewById(rootView, id);
            if (vBgMask == null) {
                break missingId;
            }

            id = R.id.v_official;
            OfficialLabelView vOfficial = (OfficialLabelView) ViewBindings.findChildViewById(rootView, id);
            if (vOfficial == null) {
                break missingId;
            }

            id = R.id.v_s_vip_level;
            SVipLabelView vSVipLevel = (SVipLabelView) ViewBindings.findChildViewById(rootView, id);
            if (vSVipLevel == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed; rootView is passed without a cast,
            // so any View can serve as the root of this binding.
            return new InviteUserProfileBinding(rootView, avatarFrame, content, honorInfo, clName,
                    familyLogo, avatar, background, goodId, levelView, merchantLabel, tvAgeSex,
                    tvFans, tvId, tvName, vBgMask, vOfficial, vSVipLevel);
        }
        // Reached only through a break; getResourceName converts the numeric id into its full name
        // for the message, and itself throws if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
