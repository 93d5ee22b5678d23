/*
 * Builds the member seat's decor set. The base DefaultSeatView decors come first, then the name,
 * diamonds, BriroNix, avatar decoration and speaking ripple decors, all on the same dynamicLayers.
 * It matches DefaultOwnerSeatView except for the false passed to NameDecorView.
 */
package com.lanlatix.weparty.room.micseat.defaults

import android.content.Context
import android.util.AttributeSet
import app.ui.utils.dpToPx
import com.lanlatix.weparty.room.micseat.decor.AvatarDecorationDecorView
import com.lanlatix.weparty.room.micseat.decor.DiamondsDecorView
import com.lanlatix.weparty.room.micseat.decor.BriroNixDecorView
import com.lanlatix.weparty.room.micseat.decor.NameDecorView
import com.lanlatix.weparty.room.micseat.decor.SpeakingRippleDecorView
import com.lanlatix.weparty.room.micseat.decor.SpeakingRippleConfig

/**
 * 房间麦位：默认麦位视图
 */
class DefaultMemberSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DefaultSeatView(context, attrs, defStyleAttr) {

    override fun initDecorViews() {
        // Calling super first adds the six base decors ahead of the ones below; DefaultSeatView
        // marks initDecorViews with @CallSuper, so the call must not be dropped.
        super.initDecorViews()
        // false is the one argument that differs from DefaultOwnerSeatView, which passes true; the
        // 12 is converted to pixels with dpToPx.
        addDecorView(NameDecorView(dynamicLayers, false, dpToPx(12)))
        addDecorView(DiamondsDecorView(dynamicLayers))
        addDecorView(BriroNixDecorView(dynamicLayers))
        addDecorView(AvatarDecorationDecorView(dynamicLayers))
        // Ripple config takes 1 and 4, each converted with dpToPx.
        addDecorView(SpeakingRippleDecorView(dynamicLayers, SpeakingRippleConfig(dpToPx(1), dpToPx(4))))
    }
}
