/*
 * Formats message timestamps relative to the current date and limits message image sizes to a box
 * based on the screen. formatRelativeTime compares the year and the day of year of now and of the
 * timestamp to choose a label.
 */
package com.lanlatix.weparty.message

import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.util.ImageSizeUtils
import com.lanlatix.frame.util.dp2px
import com.lanlatix.frame.util.formatHourMinute
import com.lanlatix.frame.util.formatMessageTime
import com.lanlatix.frame.util.formatMonthDay
import com.lanlatix.frame.util.getScreenWidth
import java.util.Calendar
import java.util.Date

object MessageTimeFormatter {

    /** The formatter itself, for the callers that read it as a singleton's instance. */
    val instance: MessageTimeFormatter get() = this

    fun formatRelativeTime(time: Long): String {
        // One Calendar reads now first and is then pointed at the timestamp, so the read order
        // matters.
        val calendar = Calendar.getInstance()
        val nowYear = calendar[Calendar.YEAR]
        val nowDay = calendar[Calendar.DAY_OF_YEAR]
        calendar.time = Date(time)
        val year = calendar[Calendar.YEAR]
        val day = calendar[Calendar.DAY_OF_YEAR]

        return when {
            // A later year gives an empty string, while a past year gives the full message format.
            // For example, Jan 1 against a Dec 31 timestamp takes the past-year branch, not
            // yesterday.
            year > nowYear -> ""
            year < nowYear -> time.formatMessageTime()
            nowDay == day -> "${getString(R.string.message_today)} ${time.formatHourMinute()}"
            nowDay == day + 1 -> "${getString(R.string.message_yesterday)} ${time.formatHourMinute()}"
            else -> time.formatMonthDay()
        }
    }

    fun computeSize(width: Int, height: Int): IntArray {
        // For example, a 1080px screen gives 464.4, which toInt truncates to 464. Height is capped
        // at 120dp converted to px.
        val maxWidth = getScreenWidth() * 0.43f
        return ImageSizeUtils.calculateSize(width, height, maxWidth.toInt(), 120f.dp2px())
    }
}
