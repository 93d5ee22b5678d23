package com.lanlatix.weparty.game.rocket.floatview

import android.view.Gravity
import android.view.WindowManager
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.module.game.rocket.effect.HeadlineEffectListener
import com.lanlatix.weparty.module.game.rocket.view.RocketHeadlineView

/**
 * The headline of a rocket upgrade over every screen ([RocketHeadlineView]), for a few seconds or
 * until it is tapped, which opens the rocket's room.
 */
class RocketHeadlineFloatView(val data: RocketHeadlineData) : BaseFloatView() {
    init {
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        addView(RocketHeadlineView(context).apply {
            headlineOpListener = object : HeadlineEffectListener {
                override fun onHeadlineClick() = removeSelf()
            }
            bind(data.notify)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        postDelayed({ if (isAttachedToWindow) removeSelf() }, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 5000L
    }
}
