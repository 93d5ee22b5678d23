package com.lanlatix.frame.log

import platform.ApiResult
import timelog.TimeLog

// The short forms that some files use for AppLogger's methods.

fun logInfoText(tag: String, text: String) = AppLogger.logInfoText(tag, text)

fun logErrorText(tag: String, text: String) = AppLogger.logErrorText(tag, text)

fun logResult(tag: String, action: String, result: ApiResult<*>?) = AppLogger.logResult(tag, action, result)

fun logPayloadTrace(tag: String, action: String, result: ApiResult<*>?) = AppLogger.logPayloadTrace(tag, action, result)

object Log {
    fun i(tag: String, text: String) = AppLogger.logInfoText(tag, text)

    fun e(tag: String, text: String) = AppLogger.logErrorText(tag, text)
}

object AppLog {
    fun e(tag: String, text: String) = AppLogger.logErrorText(tag, text)
}

/** A step of a timed flow, logged with the time since the process started. */
object TimeLogger {
    fun log(tag: String, text: String) = TimeLog.logInfoText(tag, text)
}
