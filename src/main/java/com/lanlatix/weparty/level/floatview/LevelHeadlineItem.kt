package com.lanlatix.weparty.level.floatview

import app.level.CongratulateUserLevelUpNotify
import app.selectable.TypedItem

/** The level-up headline of one user, as a float view's item; the id is the rank it is shown at. */
class LevelHeadlineItem(private val rank: Int, val notify: CongratulateUserLevelUpNotify) : TypedItem {
    override val type: String get() = TYPE

    override val itemId: Int get() = rank

    companion object {
        const val TYPE = "level_headline_notify"
    }
}
