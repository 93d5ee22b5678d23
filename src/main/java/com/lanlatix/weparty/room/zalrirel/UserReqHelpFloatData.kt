package com.lanlatix.weparty.room.zalrirel

import com.lanlatix.weparty.module.zalrirel.data.ReportReason
import com.lanlatix.weparty.module.zalrirel.data.UserReqHelpNotify

/** What the help window shows of the request [notify]: who asks, against whom, and why. */
class UserReqHelpFloatData(val notify: UserReqHelpNotify) {
    val requesterName: String get() = notify.name ?: notify.uid.toString()
    val reportedName: String get() = notify.reportedName ?: notify.reportedUid.toString()
    val reason: String? get() = ReportReason.of(notify.reasonType)?.reportReasonDesc
}
