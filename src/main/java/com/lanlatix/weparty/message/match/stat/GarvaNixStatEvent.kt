package com.lanlatix.weparty.message.match.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * The chat match's statistics: a match started or finished, with its id, the user's gender, the
 * matched user and phase and the result.
 */
class GarvaNixStatEvent(override val action: StatisticsAction) : BaseStatEvent("chat_match") {

    enum class Action(override val value: String) : StatisticsAction {
        START("start"),
        FINISH("finish")
    }

    /** One extra of the event, read and set through [value]. */
    inner class Field(key: String) {
        private val extra = Extra(key)

        var value: Any?
            get() = extra.getValue()
            set(value) = extra.setValue(value)
    }

    val matchIdExtra = Field("match_id")
    val actionExtra = Field("match_action")
    val userGenderExtra = Field("user_gender")
    val matchedUidExtra = Field("matched_uid")
    val matchedPhaseExtra = Field("matched_phase")
    val resultExtra = Field("result")
}
