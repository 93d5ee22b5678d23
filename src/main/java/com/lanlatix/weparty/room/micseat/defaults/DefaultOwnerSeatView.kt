/*
 * Builds the owner seat's decor set on the same pattern as DefaultMemberSeatView: the base decors
 * through super, then the name, diamonds, BriroNix, avatar decoration and speaking ripple decors.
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
 * 房间麦位：默认主持麦位视图
 */
class DefaultOwnerSeatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DefaultSeatView(context, attrs, defStyleAttr) {

    override fun initDecorViews() {
        super.initDecorViews()
        // This true, against false in DefaultMemberSeatView, is the only difference between the
        // two views.
        addDecorView(NameDecorView(dynamicLayers, true, dpToPx(12)))
        addDecorView(DiamondsDecorView(dynamicLayers))
        addDecorView(BriroNixDecorView(dynamicLayers))
        addDecorView(AvatarDecorationDecorView(dynamicLayers))
        // Same ripple config as the member view: 1 and 4 dp, each converted to pixels.
        addDecorView(SpeakingRippleDecorView(dynamicLayers, SpeakingRippleConfig(dpToPx(1), dpToPx(4))))
    }
}
