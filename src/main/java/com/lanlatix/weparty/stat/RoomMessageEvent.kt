package com.lanlatix.weparty.stat

import com.lanlatix.frame.statistics.ReportType

/**
 * Statistics event room_message, sent to the FIREBASE and APPFLY report types.
 */
class RoomMessageEvent : StatEvent("room_message") {
    override fun getReportTypes(): List<ReportType> {
        return listOf(ReportType.FIREBASE, ReportType.APPFLY)
    }
}
