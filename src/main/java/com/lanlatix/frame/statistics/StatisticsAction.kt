package com.lanlatix.frame.statistics

/** A value that a statistics event reports, as the text sent to the backends. */
interface StatisticsAction {
    val value: String
}

/** The name some events give a reported value. */
typealias StatValue = StatisticsAction
