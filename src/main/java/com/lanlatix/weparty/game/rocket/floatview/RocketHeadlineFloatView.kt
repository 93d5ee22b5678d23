package com.lanlatix.weparty.game.rocket.floatview

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView

/** The banner of a rocket upgrade over every screen, for a few seconds or until tapped. */
class RocketHeadlineFloatView(val data: RocketHeadlineData) : BaseFloatView() {
    init {
        showBanner(ResourceUtils.getString(R.string.game_rocket_headline_title, data.notify.roomId), 0xCCD8602E.toInt(), SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 5000L
    }
}
