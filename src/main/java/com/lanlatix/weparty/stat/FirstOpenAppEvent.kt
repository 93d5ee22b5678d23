package com.lanlatix.weparty.stat

import com.lanlatix.frame.statistics.BaseStatEvent
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.statistics.StatisticsAction

/**
 * Statistics event first_open_app; its action defaults to CommonEventValue.Action.EMPTY unless the
 * caller passes one.
 */
class FirstOpenAppEvent(override val action: StatisticsAction = CommonEventValue.Action.EMPTY) :
    BaseStatEvent("first_open_app")
