/*
 * Sets up the Mars Xlog native appender and routes AppLogger through it. initXlog stores the log
 * directory, loads the native libraries, builds a file name from the app version and the
 * process-name suffix, and opens an asynchronous appender. It then installs an Xlog instance as
 * the AppLogger appender. flush depends on initXlog having run first, because it reads the stored
 * logPath.
 */
package com.lanlatix.frame.log

import android.util.Log
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.NativeLibLoader
import com.lanlatix.frame.util.ProcessUtil
import com.tencent.mars.xlog.Xlog

object XlogHelper {
    private var logPath: String? = null
    private const val CACHE_DAYS = 7

    /**
     * Text after the first colon in the process name is appended to the version name. For example,
     * version "1.2.0" in process "app:push" gives "1.2.0_push", while a process with no colon
     * gives "1.2.0".
     */
    private fun getLogFileName(): String {
        //普通日志（默认不含进程名称后缀）
        val pid = ProcessUtil.getProcessName() ?: ""
        val versionName = AppVersionInfo.getVersionName()
        val logFileName = if (pid.indexOf(":") == -1) {
            versionName
        } else {
            val p = pid.substring(pid.indexOf(":") + 1)
            versionName + "_" + p
        }
        return logFileName
    }

    fun initXlog(
        level: Int,
        cachePath: String,
        logPath: String,
        consoleLogOpen: Boolean
    ) {
        this.logPath = logPath
        NativeLibLoader.loadLibrary("c++_shared")
        NativeLibLoader.loadLibrary("marsxlog")

        val logFileName = getLogFileName()
        val CACHE_DAYS = XlogHelper.CACHE_DAYS
        val PUB_KEY =
            "928315444bfded2522f8a84f00cfd23327abfeeaeeee3f9e7bfa95dae5418e6e51b9ee127950dd8921b250f8c296a4463b5d6a23f29810f4406170e8442f3fd3"
        var pubKey: String? = PUB_KEY
        // When console logging is on, the key is replaced by an empty string before the appender
        // opens.
        if (consoleLogOpen) {
            pubKey = ""
        }
        val mode = Xlog.AppednerModeAsync
        Xlog.appenderOpen(
            level,
            mode,
            cachePath,
            logPath,
            logFileName,
            CACHE_DAYS,
            pubKey
        )
        Xlog.setConsoleLogOpen(consoleLogOpen)
        AppLogger.setAppender(Xlog())

        Log.i(
            "xlog",
            "initXlog, \n  level:${level}, \n  cachePath: ${cachePath}, \n  logPath: ${logPath}, \n  logFileName: ${logFileName}, \n  consoleLogOpen: ${consoleLogOpen}, \n  CACHE_DAYS: ${CACHE_DAYS}, \n  PUB_KEY: ${pubKey}"
        )
    }

     /**
      * Does nothing until initXlog has stored logPath, then passes that directory to
      * FileUtils.flush.
      */
     fun flush() {
        logPath?.apply {
            FileUtils.flush(this)
        }
    }
}
