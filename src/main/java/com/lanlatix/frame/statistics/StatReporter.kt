/*
 * Receives an event id with its parameter map; BaseStatEvent passes its reportNow flag as the last
 * argument.
 */
package com.lanlatix.frame.statistics

interface StatReporter {
    fun report(eventId: String, params: Map<String, Any>, inAppBackground: Boolean)
}
