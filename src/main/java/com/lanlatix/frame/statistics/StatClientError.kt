/*
 * Pairs a module name with error text, forwarded to ReportContext.reportError after an event is
 * sent.
 */
package com.lanlatix.frame.statistics

data class StatClientError(
    val module: String,
    val errorInfo: String
)
