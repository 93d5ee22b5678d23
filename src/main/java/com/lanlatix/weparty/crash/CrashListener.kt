package com.lanlatix.weparty.crash

import android.app.Application
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.lanlatix.frame.crash.CrashCallback
import com.lanlatix.frame.log.AppLogger
import env.AppEnv

/**
 * Writes a crash to the app log and flushes the log file, so the crash is on disk when the
 * process ends.
 */
class CrashListener : CrashCallback {
    override fun onCrash(thread: Thread, throwable: Throwable) {
        AppLogger.logError("tag_crash", "uncaught exception in ${thread.name}", throwable)
        AppLogger.flushAppender(true)
    }
}

/** Crash reports are collected by release builds only. */
fun initCrash(app: Application) {
    Firebase.crashlytics.setCrashlyticsCollectionEnabled(AppEnv.isRelease())
}
