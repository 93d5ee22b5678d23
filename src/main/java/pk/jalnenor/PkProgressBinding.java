/*
 * Holds the eighteen required children of a layout, resolved from a root the caller has already
 * inflated because no inflate method is offered. bind checks each ID in the same order as the
 * fields, from btn_ready to v_right_bg, and constructs the binding only after all eighteen are
 * found. Four ConstraintLayouts, two EffectViews, two WenextSvgaViews, a PKProgressBar, three text
 * views, five image views and one plain View are each cast to their declared type. A layout that
 * changes a view's class therefore fails with ClassCastException rather than the missing-ID
 * NullPointerException.
 */
package pk.jalnenor;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlatix.frame.effect.view.EffectView;
import com.lanlatix.weparty.commonui.widget.progress.PKProgressBar;
import com.lanlatix.weparty.pk.R;
import com.opensource.svgaplayer.WenextSvgaView;

public final class PkProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnReady;

    /**
     * btn_start must be a WenextSvgaView, not an image view like btn_ready, so the two controls
     * are cast to different classes.
     */
    @NonNull
    public final WenextSvgaView btnStart;

    @NonNull
    public final ConstraintLayout clAddScore;

    /**
     * The four ConstraintLayouts are descendants found by ID and distinct from rootView; whether
     * they nest inside one another is set by the layout and not checked here.
     */
    @NonNull
    public final ConstraintLayout clPkProgress;

    @NonNull
    public final ConstraintLayout clPkProgressBg;

    @NonNull
    public final ConstraintLayout clRemainTime;

    @NonNull
    public final EffectView effectViewBlue;

    @NonNull
    public final EffectView effectViewRed;

    @NonNull
    public final AppCompatImageView ivBlueMark;

    @NonNull
    public final AppCompatImageView ivRedMark;

    /**
     * pk_progress must be a PKProgressBar; a view of another class under that ID fails the cast in
     * bind.
     */
    @NonNull
    public final PKProgressBar pkProgress;

    @NonNull
    public final WenextSvgaView progressIndicator;

    @NonNull
    public final AppCompatTextView tvBlueScore;

    @NonNull
    public final AppCompatTextView tvRedScore;

    @NonNull
    public final AppCompatTextView tvRemainTime;

    @NonNull
    public final AppCompatImageView vCenterBg;

    /**
     * Declared as plain View while vRightBg is an AppCompatImageView, so only the left background
     * accepts any view class.
     */
    @NonNull
    public final View vLeftBg;

    @NonNull
    public final AppCompatImageView vRightBg;

    /**
     * Private; the argument order must line up with the return in bind, and since several
     * parameters share a type, swapping two of them would still compile.
     */
    private PkProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnReady, @NonNull WenextSvgaView btnStart,
            @NonNull ConstraintLayout clAddScore, @NonNull ConstraintLayout clPkProgress,
            @NonNull ConstraintLayout clPkProgressBg, @NonNull ConstraintLayout clRemainTime,
            @NonNull EffectView effectViewBlue, @NonNull EffectView effectViewRed,
            @NonNull AppCompatImageView ivBlueMark, @NonNull AppCompatImageView ivRedMark,
            @NonNull PKProgressBar pkProgress, @NonNull WenextSvgaView progressIndicator,
            @NonNull AppCompatTextView tvBlueScore, @NonNull AppCompatTextView tvRedScore,
            @NonNull AppCompatTextView tvRemainTime, @NonNull AppCompatImageView vCenterBg,
            @NonNull View vLeftBg, @NonNull AppCompatImageView vRightBg) {
        this.rootView = rootView;
        this.btnReady = btnReady;
        this.btnStart = btnStart;
        this.clAddScore = clAddScore;
        this.clPkProgress = clPkProgress;
        this.clPkProgressBg = clPkProgressBg;
        this.clRemainTime = clRemainTime;
        this.effectViewBlue = effectViewBlue;
        this.effectViewRed = effectViewRed;
        this.ivBlueMark = ivBlueMark;
        this.ivRedMark = ivRedMark;
        this.pkProgress = pkProgress;
        this.progressIndicator = progressIndicator;
        this.tvBlueScore = tvBlueScore;
        this.tvRedScore = tvRedScore;
        this.tvRemainTime = tvRemainTime;
        this.vCenterBg = vCenterBg;
        this.vLeftBg = vLeftBg;
        this.vRightBg = vRightBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull PkProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order of these checks fixes which ID is reported when more than one is absent:
            // the earliest failing lookup wins.
            id = R.id.btn_ready;
            AppCompatImageView btnReady = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnReady == null) {
                break missingId;
            }

            id = R.id.btn_start;
            WenextSvgaView btnStart = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.cl_add_score;
            ConstraintLayout clAddScore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAddScore == null) {
                break missingId;
            }

            id = R.id.cl_pk_progress;
            ConstraintLayout clPkProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPkProgress == null) {
                break missingId;
            }

            id = R.id.cl_pk_progress_bg;
            ConstraintLayout clPkProgressBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clPkProgressBg == null) {
                break missingId;
            }

            id = R.id.cl_remain_time;
            ConstraintLayout clRemainTime = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clRemainTime == null) {
                break missingId;
            }

            // Blue is checked before red for both effect views and marks, so a layout missing both
            // effect_view_blue and effect_view_red reports only effect_view_blue.
            id = R.id.effect_view_blue;
            EffectView effectViewBlue = (EffectView) ViewBindings.findChildViewById(rootView, id);
            if (effectViewBlue == null) {
                break missingId;
            }

            id = R.id.effect_view_red;
            EffectView effectViewRed = (EffectView) ViewBindings.findChildViewById(rootView, id);
            if (effectViewRed == null) {
                break missingId;
            }

            id = R.id.iv_blue_mark;
            AppCompatImageView ivBlueMark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBlueMark == null) {
                break missingId;
            }

            id = R.id.iv_red_mark;
            AppCompatImageView ivRedMark = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRedMark == null) {
                break missingId;
            }

            id = R.id.pk_progress;
            PKProgressBar pkProgress = (PKProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (pkProgress == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            WenextSvgaView progressIndicator = (WenextSvgaView) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            // Same R.id constant as the history row binding uses; lookups are scoped to this root,
            // so the two layouts do not interfere.
            id = R.id.tv_blue_score;
            AppCompatTextView tvBlueScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBlueScore == null) {
                break missingId;
            }

            id = R.id.tv_red_score;
            AppCompatTextView tvRedScore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRedScore == null) {
                break missingId;
            }

            id = R.id.tv_remain_time;
            AppCompatTextView tvRemainTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRemainTime == null) {
                break missingId;
            }

            id = R.id.v_center_bg;
            AppCompatImageView vCenterBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (vCenterBg == null) {
                break missingId;
            }

            // No cast here, so this lookup can only fail by returning null.
            id = R.id.v_left_bg;
            View vLeftBg = ViewBindings.findChildViewById(rootView, id);
            if (vLeftBg == null) {
                break missingId;
            }

            id = R.id.v_right_bg;
            AppCompatImageView vRightBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (vRightBg == null) {
                break missingId;
            }

            // Reached only with all eighteen locals non-null; casting rootView is the last check
            // and needs the root itself to be a ConstraintLayout.
            return new PkProgressBinding((ConstraintLayout) rootView, btnReady, btnStart,
                    clAddScore, clPkProgress, clPkProgressBg, clRemainTime, effectViewBlue,
                    effectViewRed, ivBlueMark, ivRedMark, pkProgress, progressIndicator, tvBlueScore,
                    tvRedScore, tvRemainTime, vCenterBg, vLeftBg, vRightBg);
        }
        // id keeps the value of the failing step; for instance, if everything up to tv_remain_time
        // exists but v_center_bg is absent, the message names v_center_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
