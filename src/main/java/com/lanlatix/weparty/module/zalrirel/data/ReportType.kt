package com.lanlatix.weparty.module.zalrirel.data

import androidx.annotation.StringRes
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * What a report is about; [value] is the server's code, [reportTypeDesc] the name the report
 * screen shows.
 */
enum class ReportType(val value: Int, @StringRes private val descRes: Int) {
    USER_INFO(1, R.string.report_type_user_info),
    ROOM(2, R.string.report_type_room),
    ROOM_CHAT(3, R.string.report_type_room_chat),
    PROFILE_PHOTO(4, R.string.report_type_profile_photo),
    MOMENT_TOPIC(5, R.string.report_type_moment_topic),
    MOMENT_REPLY(6, R.string.report_type_moment_reply),
    OTHER(0, R.string.report_type_other);

    val reportTypeDesc: String get() = ResourceUtils.getString(descRes)

    companion object {
        /** The types the report screen offers, in its order. */
        fun all(): List<ReportType> = entries.toList()
    }
}
