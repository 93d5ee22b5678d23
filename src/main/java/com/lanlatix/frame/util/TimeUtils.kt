package com.lanlatix.frame.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Dates and durations as the app shows them. Times are epoch milliseconds unless named otherwise. */
object TimeUtils {
    private const val DAY = 24 * 60 * 60 * 1000L

    private fun pattern(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** e.g. 2024-05-01 */
    fun formatDate(time: Long): String = pattern("yyyy-MM-dd", time)
    fun toDateString(time: Long): String = formatDate(time)
    fun formatYmd(temp: Long): String = formatDate(temp)
    /** e.g. 20240501, a key that changes once a day */
    fun getDayString(time: Long): String = pattern("yyyyMMdd", time)
    /** e.g. 2024-05-01 13:05 */
    fun formatTime(time: Long): String = pattern("yyyy-MM-dd HH:mm", time)
    fun format(time: Long): String = formatTime(time)
    /** e.g. 2024-05-01 13:05:09 */
    fun formatTimestamp(time: Long): String = pattern("yyyy-MM-dd HH:mm:ss", time)

    /** A duration as HH:mm:ss (hours may pass 24); negative counts as zero. */
    fun formatDuration(millis: Long): String {
        val s = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }

    /** A countdown as mm:ss, or HH:mm:ss from one hour on. */
    fun formatCountdown(millis: Long): String {
        val s = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        return if (s >= 3600) formatDuration(millis) else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
    }
    fun formatCountDown(millis: Long): String = formatCountdown(millis)

    /** Whole days left in [millis], a started day counting as one; zero or less for none. */
    fun millisToDays(millis: Long): Long = if (millis <= 0) 0 else (millis + DAY - 1) / DAY
    fun toDays(millis: Long): Long = millisToDays(millis)
    fun getDays(millis: Long): Long = millisToDays(millis)
    fun getRemainDays(millis: Long): Long = millisToDays(millis)

    fun msToSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

    /** The whole days in a duration of [millis]; a day begun counts as one. */
    fun daysBetween(millis: Long): Long = (millis + DAY - 1) / DAY
}

/** A message's date in an earlier year: year, month and day. */
fun Long.formatMessageTime(): String = TimeUtils.formatDate(this)

/** The hour and minute of this time. */
fun Long.formatHourMinute(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(this))

/** The month and day of this time. */
fun Long.formatMonthDay(): String = SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(this))

/** The whole days left in [millis], a started day counting as one. */
fun milliSecondsToDays(millis: Long): Long = TimeUtils.millisToDays(millis)
