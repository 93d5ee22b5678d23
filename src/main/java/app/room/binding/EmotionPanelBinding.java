/*
 * Binds an emotion panel whose ConstraintLayout root holds a check button, a nested-scroll host, a
 * dot tab strip, a marquee tips text, a bottom spacer and a ViewPager2. bind resolves the six
 * children by id in a fixed order and passes them to the private constructor. The constructor's
 * parameter order differs from the order in which the fields are declared. getRoot returns the
 * root passed to bind, and the views are not configured here.
 */
package app.room.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lanlatix.weparty.commonui.widget.CommonButton;
import com.lanlatix.weparty.commonui.widget.DotTabLayout;
import com.lanlatix.weparty.commonui.widget.MarqueeTextView;
import com.lanlatix.weparty.commonui.widget.nestedscrolling.NestedScrollableHost;
import com.lanlatix.weparty.room.R;

public final class EmotionPanelBinding implements ViewBinding {
    @NonNull
    public final CommonButton btnCheck;
    @NonNull
    public final View bottomSpace;
    @NonNull
    public final ViewPager2 emotionPager;
    @NonNull
    public final NestedScrollableHost scrollHost;
    @NonNull
    public final DotTabLayout tabDot;
    @NonNull
    public final MarqueeTextView tipsText;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameter order matches the lookup order in bind rather than the field order. bottomSpace is
     * typed as a plain View, so any view passed in that slot would still compile.
     */
    private EmotionPanelBinding(@NonNull ConstraintLayout rootView, @NonNull CommonButton btnCheck, @NonNull NestedScrollableHost scrollHost, @NonNull DotTabLayout tabDot, @NonNull MarqueeTextView tipsText, @NonNull View bottomSpace, @NonNull ViewPager2 emotionPager) {
        this.rootView = rootView;
        this.btnCheck = btnCheck;
        this.scrollHost = scrollHost;
        this.tabDot = tabDot;
        this.tipsText = tipsText;
        this.bottomSpace = bottomSpace;
        this.emotionPager = emotionPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmotionPanelBinding bind(@NonNull View rootView) {
        int id = R.id.btn_check;
        CommonButton btnCheck = (CommonButton) ViewBindings.findChildViewById(rootView, id);
        if (btnCheck != null) {
            id = R.id.nested_scroll_host;
            NestedScrollableHost scrollHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
            if (scrollHost != null) {
                id = R.id.tab_dot;
                DotTabLayout tabDot = (DotTabLayout) ViewBindings.findChildViewById(rootView, id);
                if (tabDot != null) {
                    // tv_cp_tips is the same id name that CpTipsBinding reads. Here it must
                    // resolve to a MarqueeTextView, or the cast throws ClassCastException.
                    id = R.id.tv_cp_tips;
                    MarqueeTextView tipsText = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tipsText != null) {
                        id = R.id.v_bottom_space;
                        // There is no cast: the spacer is kept as a plain View, so any view type
                        // carrying v_bottom_space is accepted.
                        View bottomSpace = ViewBindings.findChildViewById(rootView, id);
                        if (bottomSpace != null) {
                            id = R.id.vp_emotion;
                            ViewPager2 emotionPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                            if (emotionPager != null) {
                                return new EmotionPanelBinding((ConstraintLayout) rootView, btnCheck, scrollHost, tabDot, tipsText, bottomSpace, emotionPager);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, if everything is found except
        // vp_emotion, id is left at R.id.vp_emotion and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
