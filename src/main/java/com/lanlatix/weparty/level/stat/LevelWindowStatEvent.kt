/*
 * Holds the statistics action codes for the level upgrade window: one page value and two button
 * values, avatar and OK.
 */
package com.lanlatix.weparty.level.stat

import com.lanlatix.frame.statistics.StatisticsAction

class LevelWindowStatEvent {

    enum class PAGE(override val value: String, val desc: String) : StatisticsAction {

        LEVEL_WINDOW("1", "等级升级弹窗"),
    }

    enum class Btn(override val value: String, val desc: String) : StatisticsAction {

        AVATAR("0", "头像"),

        OK("1", "OK按钮")
    }

}
