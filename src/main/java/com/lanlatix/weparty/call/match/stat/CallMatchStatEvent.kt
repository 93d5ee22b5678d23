package com.lanlatix.weparty.call.match.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * The call match's statistics: a match started or finished, with its id, kind, the user's gender,
 * whether it was paid, the matched user, phase and user type, and the result.
 */
class CallMatchStatEvent(override val action: StatisticsAction) : BaseStatEvent("call_match") {

    enum class Action(override val value: String) : StatisticsAction {
        START("start"),
        FINISH("finish")
    }

    /** One extra of the event: [put] sets it, [value] reads it. */
    inner class Field(key: String) {
        private val extra = Extra(key)

        val value: Any? get() = extra.getValue()

        fun put(value: Any?) = extra.setValue(value)
    }

    private val matchId = Field("match_id")
    private val type = Field("match_type")
    private val gender = Field("user_gender")
    private val paid = Field("paid")
    private val matchedUid = Field("matched_uid")
    private val matchedPhase = Field("matched_phase")
    private val matchedUidType = Field("matched_uid_type")
    private val result = Field("result")

    fun matchIdExtra() = matchId
    fun typeExtra() = type
    fun genderExtra() = gender
    fun paidExtra() = paid
    fun matchedUidExtra() = matchedUid
    fun matchedPhaseExtra() = matchedPhase
    fun matchedUidTypeExtra() = matchedUidType
    fun resultExtra() = result
}
