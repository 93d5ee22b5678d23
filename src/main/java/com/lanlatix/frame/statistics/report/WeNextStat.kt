package com.lanlatix.frame.statistics.report

import com.lanlatix.frame.statistics.ReportContext
import com.lanlatix.frame.statistics.StatReporter as EventReporter

private var contextProvider: (() -> ReportContext)? = null

private val context: ReportContext by lazy {
    checkNotNull(contextProvider) { "setWeNextStatConfig has not been called" }.invoke()
}

private val weNextReporter: WeNextReporter by lazy { WeNextReporter(context) }

/** Hands the statistics framework its app settings; they are read on the first event. */
fun setWeNextStatConfig(provider: () -> ReportContext) {
    contextProvider = provider
}

fun reportContext(): ReportContext = context

/** The reporter of the app's own statistics backend, which keeps events until they are sent. */
fun statReporter(): EventReporter = object : EventReporter {
    override fun report(eventId: String, params: Map<String, Any>, inAppBackground: Boolean) {
        weNextReporter.report(eventId, HashMap<String, Any?>(params), inAppBackground)
    }
}
