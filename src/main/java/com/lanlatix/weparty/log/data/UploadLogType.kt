package com.lanlatix.weparty.log.data

/**
 * Which of the app's log files an upload sends: those of the last days, or all of them.
 */
enum class UploadLogType(val days: Int) {
    FIVE_DAY(5),
    ALL(Int.MAX_VALUE),
}
