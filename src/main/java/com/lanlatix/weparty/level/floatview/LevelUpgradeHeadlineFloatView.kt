package com.lanlatix.weparty.level.floatview

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView

/** The banner that congratulates a user on a new level; it takes itself off after a few seconds or a tap. */
class LevelUpgradeHeadlineFloatView(val item: LevelHeadlineItem) : BaseFloatView() {
    init {
        val userInfo = item.notify.userInfo
        showBanner(ResourceUtils.getString(R.string.level_headline_level_up, userInfo.name, userInfo.level), 0xCC7A4DD8.toInt(), SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 5000L
    }
}
