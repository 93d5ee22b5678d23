/*
 * Turns a moment timestamp into display text and picks which actions a reply's menu offers. The
 * two time formatters compare the stamp's year, month and day against the current Calendar, both
 * in the device's default time zone. A different year goes to TimeUtils.formatDate, the same day
 * gets short text, and any other day of the year falls back to formatDateTime. buildReplyOperators
 * relies on canOperateMoment and isCurrentUser, which both read the signed-in user from
 * ProfileModule, so the same call can give different results after the account changes.
 */
package com.lanlatix.weparty.moment.util

import android.annotation.SuppressLint

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.module.language.dialog.TranslateOperatorData
import com.lanlatix.weparty.module.language.dialog.TranslateOperatorType
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserRole
import com.lanlatix.weparty.moment.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 格式化相对时间
 */
@SuppressLint("SimpleDateFormat")
fun formatRelativeTime(timeMillis: Long): String {
    var curCalender = Calendar.getInstance()
    val curYear = curCalender.get(Calendar.YEAR)
    val curDay = curCalender.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH counts from zero, so one is added to match the 1-based value parsed from the
    // "MM" pattern below.
    val curMonth = curCalender.get(Calendar.MONTH) + 1

    var date = Date(timeMillis)
    // The date is split into fields with three separate formatters so they can be compared as
    // numbers with the Calendar fields above.
    val yearStr = SimpleDateFormat("yyyy", Locale.ENGLISH).format(date)
    val year = yearStr.toInt()
    val dayStr = SimpleDateFormat("dd", Locale.ENGLISH).format(date)
    val day = dayStr.toInt()
    val monthStr = SimpleDateFormat("MM", Locale.ENGLISH).format(date)
    val month = monthStr.toInt()

    var timeStr = ""

    val elapsed = System.currentTimeMillis() - timeMillis
    timeStr = if (curYear != year) {
        TimeUtils.formatDate(timeMillis)
    } else {
        // Only the month and day are compared because the year already matched, so yesterday or
        // any earlier day falls through to formatDateTime.
        if (curMonth == month && curDay == day) {
            // Integer division truncates: 150000 ms gives 2 minutes and 5400000 ms gives 1 hour,
            // and the hour value is only used once elapsed is above 3600000.
            val minuteTime = elapsed / 1000 / 60
            val hourTime = elapsed / 1000 / 60 / 60
            // Branches are checked in order, so 60000 ms exactly still reads "just". Ranges:
            // up to 60000 (including a timestamp slightly ahead of the clock) "just", 60001–3600000
            // minutes, else hours.
            if (elapsed < 1000 * 60 + 1) {
                ResourceUtils.getString(R.string.moment_topic_create_status_just)
            } else if (elapsed >= 1000 * 60 && elapsed < 1000 * 60 * 60 + 1) {
                ResourceUtils.getString(
                    R.string.moment_topic_comment_time_minute,
                    minuteTime
                )
            } else {
                ResourceUtils.getString(R.string.moment_topic_comment_time_hour, hourTime)
            }

        } else {
            formatDateTime(timeMillis)

        }
    }

    return timeStr
}

/**
 * 当前登录用户
 */
fun isCurrentUser(uid: Long?): Boolean {
    // A null uid returns false without asking ProfileModule.
    return uid != null && uid == ProfileModule.getCurrentUid()
}

/**
 * 构建回复操作选项
 */
fun com.lanlatix.weparty.module.moment.data.ReplyInfo.buildReplyOperators(
    momentAuthorUid: Long,
    topicOwnerUid: Long
): List<TranslateOperatorData> {
    // The branches are exclusive and the first match wins. An admin sees delete and report even on
    // their own reply. A topic author viewing their own reply falls to the reply-author branch and
    // gets only delete.
    val operators = mutableListOf<TranslateOperatorData>()

    val isTopicAuthor = isCurrentUser(topicOwnerUid)
    val isReplyAuthor = isCurrentUser(replyUid)

    // The admin check is made against the moment's author, not the reply's author, so admins lose
    // these options on every reply under their own moment.
    if (canOperateMoment(momentAuthorUid)) {
        // 管理员显示删除和举报
        operators.add(
            TranslateOperatorData(
                TranslateOperatorType.MOMENT_DELETE,
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_delete)
            )
        )
        operators.add(
            TranslateOperatorData(
                TranslateOperatorType.MOMENT_REPORT,
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_report)
            )
        )
    } else if (isTopicAuthor && !isReplyAuthor) {
        // 话题作者显示删除和举报
        operators.add(
            TranslateOperatorData(
                TranslateOperatorType.MOMENT_DELETE,
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_delete)
            )
        )
        operators.add(
            TranslateOperatorData(
                TranslateOperatorType.MOMENT_REPORT,
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_report)
            )
        )
    } else if (isReplyAuthor) {
        // 回复作者显示删除选项
        operators.add(
            TranslateOperatorData(
                TranslateOperatorType.MOMENT_DELETE,
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_delete)
            )
        )
    } else {
        // 普通用户显示举报选项
        operators.add(
            TranslateOperatorData(
                TranslateOperatorType.MOMENT_REPORT,
                ResourceUtils.getString(com.lanlatix.weparty.R.string.common_report)
            )
        )
    }

    return operators
}

/**
 * 判断是否可以操作动态
 * 仅超级管理员和中国管理员可以操作，且不能操作本人发表的动态
 * @param authorUid 动态作者的UID
 * @return true表示可以操作，false表示不能操作
 */
fun canOperateMoment(authorUid: Long): Boolean {
    // 获取当前登录用户信息
    val currentUser = ProfileModule.getSelfUserInfo()

    // 检查当前用户是否为超级管理员或中国管理员
    val isAdmin = currentUser != null &&
            ( currentUser.role == UserRole.SUPER_ADMIN.role ||
              currentUser.role == UserRole.CHINA_ADMIN.role )

    // 检查是否为本人动态（不能操作自己的动态）
    val isOwnMoment = currentUser != null && authorUid == currentUser.uid

    // 只有管理员且不是自己的动态才能操作
    return isAdmin && !isOwnMoment
}

/**
 * 格式化为日期时间格式（MM-dd HH:mm）
 */
@SuppressLint("SimpleDateFormat")
fun formatDateTime(timeMillis: Long): String {
    // Locale.ENGLISH keeps the digits ASCII whatever the device language; the time zone is still
    // the device default.
    return SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH ).format(Date(timeMillis))
}

/**
 * Same date split as formatRelativeTime, but the same day shows a clock time from
 * TimeUtils.formatTime instead of a relative "just", minutes or hours text.
 */
@SuppressLint("SimpleDateFormat")
fun formatSmartTime(timeMillis: Long): String {
    var curCalender = Calendar.getInstance()
    val curYear = curCalender.get(Calendar.YEAR)
    val curDay = curCalender.get(Calendar.DAY_OF_MONTH)
    val curMonth = curCalender.get(Calendar.MONTH) + 1

    val date = Date(timeMillis)
    val yearStr = SimpleDateFormat("yyyy", Locale.ENGLISH ).format(date)
    val year = yearStr.toInt()
    val dayStr = SimpleDateFormat("dd", Locale.ENGLISH ).format(date)
    val day = dayStr.toInt()
    val monthStr = SimpleDateFormat("MM", Locale.ENGLISH ).format(date)
    val month = monthStr.toInt()

    return when {
        curYear != year -> TimeUtils.formatDate(timeMillis) // 跨年
        curMonth == month && curDay == day -> TimeUtils.formatTime(timeMillis) // 同月同日
        else -> formatDateTime(timeMillis) // 非同月同日：月日时分
    }
}
