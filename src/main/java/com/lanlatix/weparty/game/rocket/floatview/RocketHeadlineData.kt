package com.lanlatix.weparty.game.rocket.floatview

import app.rocket.data.RocketUpgradeNotify
import app.selectable.TypedItem

/** The headline of a rocket that went up a level, as a float view item. */
class RocketHeadlineData(private val rank: Int, val notify: RocketUpgradeNotify) : TypedItem {
    override val type: String get() = TYPE

    override val itemId: Int get() = rank

    companion object {
        const val TYPE = "rocket_headline_notify"
    }
}

typealias RocketHeadlineParams = RocketHeadlineData
