package com.lanlatix.weparty.stat

import com.lanlatix.frame.statistics.ReportType

/** Entering a room; like the other conversion events it goes to Firebase and AppsFlyer only. */
class EnterRoomStat : StatEvent("enter_room") {
    override fun getReportTypes(): List<ReportType> {
        return listOf(ReportType.FIREBASE, ReportType.APPFLY)
    }
}
