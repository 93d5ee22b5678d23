package com.lanlatix.weparty.module.zalrirel.data

import androidx.annotation.StringRes
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/** Why a user or room is reported; [value] is the server's code, [reportReasonDesc] the name the screens show. */
enum class ReportReason(val value: Int, @StringRes private val descRes: Int) {
    PORN(1, R.string.report_reason_porn),
    VIOLENCE(2, R.string.report_reason_violence),
    ABUSE(3, R.string.report_reason_abuse),
    FRAUD(4, R.string.report_reason_fraud),
    OTHER(0, R.string.report_reason_other);

    val reportReasonDesc: String get() = ResourceUtils.getString(descRes)

    companion object {
        /** The reasons the report screen offers, in its order. */
        fun all(): List<ReportReason> = entries.toList()

        fun fromType(type: Int?): ReportReason? = entries.firstOrNull { it.value == type }

        fun of(type: Int?): ReportReason? = fromType(type)
    }
}
