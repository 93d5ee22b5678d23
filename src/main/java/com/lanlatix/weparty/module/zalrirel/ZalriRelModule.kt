package com.lanlatix.weparty.module.zalrirel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.zalrirel.manager.ReportManager
import com.lanlatix.weparty.zalrirel.viewmodel.HelpNotifyViewModel
import helpnotify.HelpNotifyProvider

/**
 * Entry to reporting for the other parts: each call opens the report menu (report, blacklist,
 * delete friend) over the current screen through the one [ReportManager].
 */
object ZalriRelModule {
    private val reportManager by lazy { ReportManager() }

    /** The menu for a user, seen from [from] about [type]. */
    fun reportUser(uid: Long, from: ReportFrom, type: ReportType = ReportType.OTHER) =
        reportManager.showReportUserDialog(uid, from, type)

    /** The menu for a user, with the reported [contents] (chat lines) handed to the report screen. */
    fun report(uid: Long, from: ReportFrom, type: ReportType = ReportType.OTHER, contents: List<String> = emptyList()) =
        reportManager.showReportUserChatDialog(uid, from, type, contents)

    /** The menu for a room. */
    fun reportRoom(roomId: Long, from: ReportFrom) = reportManager.showReportRoomDialog(roomId, from)

    /** The help requests that reach this user, held by [owner]. */
    fun createZalriRelModel(owner: ViewModelStoreOwner): HelpNotifyProvider? =
        ViewModelProvider(owner)[HelpNotifyViewModel::class.java]
}
