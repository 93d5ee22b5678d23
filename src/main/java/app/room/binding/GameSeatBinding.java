/*
 * Binds the game-seat layout: bind looks up 31 required views under a ConstraintLayout root in a
 * fixed order and passes them all to the private constructor, which stores each in a public final
 * field. Four of the looked-up views (avatar, medal panel, mic operate and operate layouts) are
 * wrapped in their own nested bindings before being stored. Each lookup sits inside the previous
 * one's non-null check, so the first missing view stops the chain, and the shared id variable then
 * names it in the thrown exception. After bind returns, callers reach the seat's views only
 * through these fields; no other state is kept.
 */
package app.room.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlatix.weparty.commonui.game.BaseTextView;
import com.lanlatix.weparty.level.view.UserLevelView;
import com.lanlatix.weparty.module.level.view.SVipLabelView;
import com.lanlatix.weparty.module.level.view.VipLabelView;
import com.lanlatix.weparty.module.profile.view.MerchantLabelView;
import com.lanlatix.weparty.module.profile.view.OfficialLabelView;
import com.lanlatix.weparty.module.profile.view.UserIdView;
import com.lanlatix.weparty.room.R;
import com.lanlatix.weparty.widget.GenderAgeView;

public final class GameSeatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout bottomCl;

    @NonNull public final FrameLayout borderLayout;

    @NonNull public final ConstraintLayout contentLayout;

    /**
     * Nested binding over the view with ID layout_avatar, created by CoupleBinding.bind during the
     * lookup chain.
     */
    @NonNull public final CoupleBinding avatarLayout;

    @NonNull public final FrameLayout backgroundLayout;

    @NonNull public final AppCompatTextView micOffBtn;

    /**
     * Nested binding over the operate_layout view, created by OperateLayoutBinding.bind.
     */
    @NonNull public final OperateLayoutBinding operateLayout;

    /**
     * Filled from the view with ID name.
     */
    @NonNull
    public final BaseTextView nameView;

    /**
     * Nested binding over the mic_operate_layout view, created by MicOperateLayoutBinding.bind.
     */
    @NonNull
    public final MicOperateLayoutBinding micOperateLayout;

    @NonNull public final AppCompatTextView countryText;

    @NonNull
    public final OfficialLabelView officialLabel;

    @NonNull
    public final SVipLabelView sVipLabel;

    @NonNull
    public final VipLabelView vipLabel;

    @NonNull
    public final AppCompatImageView highPotentialIcon;

    @NonNull
    public final AppCompatImageView roomAdminIcon;

    /**
     * Filled from the view with ID short_id.
     */
    @NonNull
    public final UserIdView shortId;

    /**
     * Filled from the view with ID level_view.
     */
    @NonNull
    public final UserLevelView levelView;

    /**
     * Plain View filled from the ID top_transparent_click_area.
     */
    @NonNull public final View topClickArea;

    /**
     * Nested binding over the medal_layout view, created by MedalPanelBinding.bind.
     */
    @NonNull public final MedalPanelBinding medalLayout;

    /**
     * Filled from the view with ID report_iv.
     */
    @NonNull
    public final AppCompatImageView reportIcon;

    @NonNull
    public final AppCompatTextView sendGiftBtn;

    @NonNull
    public final MerchantLabelView merchantLabel;

    @NonNull
    public final ConstraintLayout nameplateLayout;

    /**
     * Filled from the view with ID gender.
     */
    @NonNull
    public final GenderAgeView gender;

    @NonNull public final ConstraintLayout leftBtnLayout;

    @NonNull public final ConstraintLayout sendGiftLayout;

    @NonNull public final View line1;

    @NonNull public final ConstraintLayout userLabelLayout;

    @NonNull public final AppCompatTextView fansText;

    @NonNull public final View line2;

    @NonNull public final AppCompatTextView quitGameBtn;

    /**
     * Parameter order differs from the field declaration order, and many parameters share a type
     * (six ConstraintLayout children, five AppCompatTextViews, three AppCompatImageViews, three
     * Views, two FrameLayouts). The call in bind must therefore follow this exact order: swapping
     * two same-typed arguments still compiles but puts views in the wrong fields.
     */
    private GameSeatBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout bottomCl,
                            @NonNull ConstraintLayout leftBtnLayout,
                            @NonNull ConstraintLayout nameplateLayout,
                            @NonNull ConstraintLayout sendGiftLayout,
                            @NonNull ConstraintLayout userLabelLayout,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull GenderAgeView genderAgeView,
                            @NonNull AppCompatImageView highPotentialIcon,
                            @NonNull AppCompatImageView roomAdminIcon,
                            @NonNull CoupleBinding avatarLayout,
                            @NonNull FrameLayout backgroundLayout,
                            @NonNull FrameLayout borderLayout,
                            @NonNull UserLevelView userLevelView,
                            @NonNull MedalPanelBinding medalLayout,
                            @NonNull MerchantLabelView merchantLabel,
                            @NonNull AppCompatTextView micOffBtn,
                            @NonNull MicOperateLayoutBinding micOperateLayout,
                            @NonNull BaseTextView baseTextView,
                            @NonNull OperateLayoutBinding operateLayout,
                            @NonNull AppCompatTextView quitGameBtn,
                            @NonNull AppCompatImageView reportIcon,
                            @NonNull AppCompatTextView sendGiftBtn,
                            @NonNull UserIdView userIdView,
                            @NonNull View topClickArea,
                            @NonNull AppCompatTextView countryText,
                            @NonNull AppCompatTextView fansText,
                            @NonNull View line1,
                            @NonNull View line2,
                            @NonNull OfficialLabelView officialLabel,
                            @NonNull SVipLabelView sVipLabel,
                            @NonNull VipLabelView vipLabel) {
        this.rootView = rootView;
        this.bottomCl =  bottomCl;
        this.leftBtnLayout = leftBtnLayout;
        this.nameplateLayout = nameplateLayout;
        this.sendGiftLayout = sendGiftLayout;
        this.userLabelLayout = userLabelLayout;
        this.contentLayout = contentLayout;
        // Several parameters are renamed on assignment: genderAgeView goes to gender, and likewise
        // userLevelView to levelView, baseTextView to nameView and userIdView to shortId.
        this.gender = genderAgeView;
        this.highPotentialIcon = highPotentialIcon;
        this.roomAdminIcon = roomAdminIcon;
        this.avatarLayout = avatarLayout;
        this.backgroundLayout = backgroundLayout;
        this.borderLayout = borderLayout;
        this.levelView = userLevelView;
        this.medalLayout = medalLayout;
        this.merchantLabel = merchantLabel;
        this.micOffBtn = micOffBtn;
        this.micOperateLayout = micOperateLayout;
        this.nameView = baseTextView;
        this.operateLayout = operateLayout;
        this.quitGameBtn = quitGameBtn;
        this.reportIcon = reportIcon;
        this.sendGiftBtn = sendGiftBtn;
        this.shortId = userIdView;
        this.topClickArea = topClickArea;
        this.countryText = countryText;
        this.fansText = fansText;
        this.line1 = line1;
        this.line2 = line2;
        this.officialLabel = officialLabel;
        this.sVipLabel = sVipLabel;
        this.vipLabel = vipLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameSeatBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so when a check fails it still holds the ID that
        // came back null; if bottom_cl and cl_left_btn resolve but cl_nameplate does not, the
        // exception names cl_nameplate.
        int id;
        id = R.id.bottom_cl;
        ConstraintLayout bottomCl = ViewBindings.findChildViewById(rootView, id);
        // Each following if nests inside this one, and the 31 closing braces after the return
        // unwind them all, so any null lookup skips straight to the throw at the end.
        if (bottomCl != null) {
        id = R.id.cl_left_btn;
        ConstraintLayout leftBtnLayout = ViewBindings.findChildViewById(rootView, id);
        if (leftBtnLayout != null) {
        id = R.id.cl_nameplate;
        ConstraintLayout nameplateLayout = ViewBindings.findChildViewById(rootView, id);
        if (nameplateLayout != null) {
        id = R.id.cl_send_gift;
        ConstraintLayout sendGiftLayout = ViewBindings.findChildViewById(rootView, id);
        if (sendGiftLayout != null) {
        id = R.id.cl_user_label;
        ConstraintLayout userLabelLayout = ViewBindings.findChildViewById(rootView, id);
        if (userLabelLayout != null) {
        id = R.id.content_cl;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
        id = R.id.gender;
        GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
        if (genderAgeView != null) {
        id = R.id.iv_high_potential;
        AppCompatImageView highPotentialIcon = ViewBindings.findChildViewById(rootView, id);
        if (highPotentialIcon != null) {
        id = R.id.iv_room_admin;
        AppCompatImageView roomAdminIcon = ViewBindings.findChildViewById(rootView, id);
        if (roomAdminIcon != null) {
        id = R.id.layout_avatar;
        // The avatar container is found as a plain View and only then wrapped; the wrapper, held
        // in layoutGiftAnim, ends up in the avatarLayout field.
        View layoutAvatar = ViewBindings.findChildViewById(rootView, id);
        if (layoutAvatar != null) {
            // A nested bind runs before the next lookup, so if it throws, its exception propagates
            // before any later view is checked.
            CoupleBinding layoutGiftAnim = CoupleBinding.bind(layoutAvatar);
        id = R.id.layout_background;
        FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
        if (backgroundLayout != null) {
        id = R.id.layout_border;
        FrameLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
        if (borderLayout != null) {
        id = R.id.level_view;
        UserLevelView userLevelView = ViewBindings.findChildViewById(rootView, id);
        if (userLevelView != null) {
        id = R.id.medal_layout;
        // Like the avatar, the medal panel is found as a plain View first and wrapped only once it
        // is known to be non-null.
        View viewMedalLayout = ViewBindings.findChildViewById(rootView, id);
        if (viewMedalLayout != null) {
            MedalPanelBinding medalLayout = MedalPanelBinding.bind(viewMedalLayout);
        id = R.id.merchant_label;
        MerchantLabelView merchantLabel = ViewBindings.findChildViewById(rootView, id);
        if (merchantLabel != null) {
        id = R.id.mic_off_btn;
        AppCompatTextView micOffBtn = ViewBindings.findChildViewById(rootView, id);
        if (micOffBtn != null) {
        id = R.id.mic_operate_layout;
        // The mic operate container is found as a plain View and then wrapped by its own binding.
        View viewMicOperateLayout = ViewBindings.findChildViewById(rootView, id);
        if (viewMicOperateLayout != null) {
            MicOperateLayoutBinding micOperateLayout = MicOperateLayoutBinding.bind(viewMicOperateLayout);
        id = R.id.name;
        BaseTextView baseTextView = ViewBindings.findChildViewById(rootView, id);
        if (baseTextView != null) {
        id = R.id.operate_layout;
        // The operate container is found as a plain View and then wrapped by its own binding.
        View viewOperateLayout = ViewBindings.findChildViewById(rootView, id);
        if (viewOperateLayout != null) {
            OperateLayoutBinding operateLayout = OperateLayoutBinding.bind(viewOperateLayout);
        id = R.id.quit_game_btn;
        AppCompatTextView quitGameBtn = ViewBindings.findChildViewById(rootView, id);
        if (quitGameBtn != null) {
        id = R.id.report_iv;
        AppCompatImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
        if (reportIcon != null) {
        id = R.id.send_gift_btn;
        AppCompatTextView sendGiftBtn = ViewBindings.findChildViewById(rootView, id);
        if (sendGiftBtn != null) {
        id = R.id.short_id;
        UserIdView userIdView = ViewBindings.findChildViewById(rootView, id);
        if (userIdView != null) {
        id = R.id.top_transparent_click_area;
        View topClickArea = ViewBindings.findChildViewById(rootView, id);
        if (topClickArea != null) {
        id = R.id.tv_country;
        AppCompatTextView countryText = ViewBindings.findChildViewById(rootView, id);
        if (countryText != null) {
        id = R.id.tv_fans;
        AppCompatTextView fansText = ViewBindings.findChildViewById(rootView, id);
        if (fansText != null) {
        id = R.id.v_line_1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 != null) {
        id = R.id.v_line_2;
        View line2 = ViewBindings.findChildViewById(rootView, id);
        if (line2 != null) {
        id = R.id.v_official;
        OfficialLabelView officialLabel = ViewBindings.findChildViewById(rootView, id);
        if (officialLabel != null) {
        id = R.id.v_s_vip_level;
        SVipLabelView sVipLabel = ViewBindings.findChildViewById(rootView, id);
        if (sVipLabel != null) {
        id = R.id.v_vip_level;
        VipLabelView vipLabel = ViewBindings.findChildViewById(rootView, id);
        // This is the last lookup, so reaching the return means all 31 views were found.
        if (vipLabel != null) {

            // The root is cast to ConstraintLayout, so any other root type throws
            // ClassCastException; arguments follow constructor order, not field order, and
            // layoutGiftAnim fills avatarLayout.
            return new GameSeatBinding((ConstraintLayout) rootView,
                                       bottomCl,
                                       leftBtnLayout,
                                       nameplateLayout,
                                       sendGiftLayout,
                                       userLabelLayout,
                                       contentLayout,
                                       genderAgeView,
                                       highPotentialIcon,
                                       roomAdminIcon,
                                       layoutGiftAnim,
                                       backgroundLayout,
                                       borderLayout,
                                       userLevelView,
                                       medalLayout,
                                       merchantLabel,
                                       micOffBtn,
                                       micOperateLayout,
                                       baseTextView,
                                       operateLayout,
                                       quitGameBtn,
                                       reportIcon,
                                       sendGiftBtn,
                                       userIdView,
                                       topClickArea,
                                       countryText,
                                       fansText,
                                       line1,
                                       line2,
                                       officialLabel,
                                       sVipLabel,
                                       vipLabel);
        }}}}}}}}}}
        }}}}}}}}}}
        }}}}}}}}}}
        }
        // Reached only after a null lookup; getResourceName turns the stored id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
