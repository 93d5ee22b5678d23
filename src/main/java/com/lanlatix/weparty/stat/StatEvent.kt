package com.lanlatix.weparty.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.statistics.StatisticsAction

/** An app event that is reported under its id alone, with no action. */
open class StatEvent(eventId: String) : BaseStatEvent(eventId) {
    override val action: StatisticsAction = CommonEventValue.Action.EMPTY
}
