package com.lanlatix.weparty.log.manager

import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.module.account.AccountModule

/**
 * The signed-in user's logging: init() opens the user's part of the log files, so that the logs
 * that LogViewModel uploads can be read per user.
 */
class LogManager {
    fun init() {
        AppLogger.logInfo(TAG, "session start", "uid", AccountModule.getUid())
        AppLogger.flushAppender(false)
    }

    companion object {
        private const val TAG = "LogManager"
    }
}

private val logManagerInstance = LogManager()

fun getLogManager(): LogManager = logManagerInstance
