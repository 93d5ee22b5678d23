package com.lanlatix.frame.statistics.report

import com.lanlatix.frame.statistics.ReportContext
import com.lanlatix.frame.statistics.StatReporter as EventReporter

private var contextProvider: (() -> ReportContext)? = null

@Volatile
private var context: ReportContext? = null

private val weNextReporter: WeNextReporter by lazy { WeNextReporter(reportContext()) }

/** Hands the statistics framework its app settings; they are made on the first event. */
fun setWeNextStatConfig(provider: () -> ReportContext) {
    contextProvider = provider
    context = null
}

@Synchronized
private fun createContext(): ReportContext =
    context ?: checkNotNull(contextProvider) { "setWeNextStatConfig has not been called" }.invoke().also { context = it }

fun reportContext(): ReportContext = context ?: createContext()

/** The reporter of the app's own statistics backend, which keeps events until they are sent. */
fun statReporter(): EventReporter = object : EventReporter {
    override fun report(eventId: String, params: Map<String, Any>, inAppBackground: Boolean) {
        weNextReporter.report(eventId, HashMap<String, Any?>(params), inAppBackground)
    }
}
