package com.lanlatix.weparty.stat

import com.lanlatix.frame.statistics.ReportType

/**
 * Statistics event create_room, sent to the FIREBASE and APPFLY report types.
 */
class CreateRoomEvent : StatEvent("create_room") {
    override fun getReportTypes(): List<ReportType> {
        return listOf(ReportType.FIREBASE, ReportType.APPFLY)
    }
}
