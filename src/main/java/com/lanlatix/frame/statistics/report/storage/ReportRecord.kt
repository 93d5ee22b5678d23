package com.lanlatix.frame.statistics.report.storage

/** One kept event (or array of events) as its JSON text, waiting to be sent. */
data class ReportRecord(
    val id: Long = 0,
    val data: String
)
