package com.lanlatix.frame.statistics.report

/** A backend that sends events at once or keeps them to send in a later batch. */
internal interface StatReporter {
    fun report(eventId: String, events: MutableMap<String, Any?>, now: Boolean)

    fun reportLater(events: Map<String, Any?>)

    fun reportNow(events: Map<String, Any?>)
}
