/*
 * Defines a statistics event in the "youtube" category; ADD_LINK sends "add_link" as its value and
 * keeps a description alongside.
 */
package com.lanlatix.weparty.youtube.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

class YoutubeStatEvent(
        override val action: StatisticsAction
) : BaseStatEvent("youtube") {

        enum class Action(override val value: String, val desc: String) : StatisticsAction {
                // 添加链接播放
                ADD_LINK("add_link", "添加链接播放")
        }

}
