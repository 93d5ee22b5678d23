/*
 * Gives each event an action and an optional error, null by default, that is reported after
 * sending.
 */
package com.lanlatix.frame.statistics

interface StatEvent {
    val action: StatisticsAction

    fun getError(): StatClientError? = null
}
