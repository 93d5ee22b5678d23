// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog; the served library is native code that
// can't run on the JVM): the appender that XlogHelper opens. It writes each line as plain text to
// <logDir>/<prefix>.log, and to logcat while the console log is open.
package com.tencent.mars.xlog

import android.util.Log
import com.lanlatix.frame.log.AppLogger
import java.io.File
import java.io.FileWriter

class Xlog : AppLogger.LogAppender {

    override fun logI(name: String, method: String, fileName: String, lineNumber: Int, processId: Int, threadLocalId: Long, threadId: Long, info: String) =
        write(Log.INFO, "I", name, info)

    override fun logW(name: String, method: String, fileName: String, lineNumber: Int, processId: Int, threadLocalId: Long, threadId: Long, info: String) =
        write(Log.WARN, "W", name, info)

    override fun logE(name: String, method: String, fileName: String, lineNumber: Int, processId: Int, threadLocalId: Long, threadId: Long, info: String) =
        write(Log.ERROR, "E", name, info)

    override fun appenderFlush(isSync: Boolean) {
        synchronized(Xlog) { writer?.flush() }
    }

    override fun appenderClose() {
        synchronized(Xlog) {
            writer?.close()
            writer = null
        }
    }

    private fun write(priority: Int, mark: String, name: String, info: String) {
        if (priority < level) return
        if (consoleLogOpen) Log.println(priority, name, info)
        synchronized(Xlog) {
            writer?.apply {
                write("${System.currentTimeMillis()} $mark/$name: $info\n")
                if (mode != AppednerModeAsync) flush()
            }
        }
    }

    companion object {
        const val AppednerModeAsync = 0
        const val AppednerModeSync = 1

        private var level = Log.VERBOSE
        private var mode = AppednerModeAsync
        private var consoleLogOpen = false
        private var writer: FileWriter? = null

        /**
         * In this stub cacheDir, cacheDays and pubKey are ignored, unlike the Mars appender, which
         * encrypts its log with pubKey when one is given and writes binary .xlog files that only
         * its decoder reads.
         */
        @JvmStatic
        fun appenderOpen(level: Int, mode: Int, cacheDir: String, logDir: String, namePrefix: String, cacheDays: Int, pubKey: String?) {
            synchronized(Xlog) {
                this.level = level
                this.mode = mode
                File(logDir).mkdirs()
                writer?.close()
                writer = FileWriter(File(logDir, "$namePrefix.log"), true)
            }
        }

        @JvmStatic
        fun setConsoleLogOpen(open: Boolean) {
            consoleLogOpen = open
        }
    }
}
