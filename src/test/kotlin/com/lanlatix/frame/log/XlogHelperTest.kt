/*
 * Checks where AppLogger's output goes. After XlogHelper.initXlog, error lines land in files under
 * the given folder. The shared console appender writes errors to logcat and drops info lines.
 */
package com.lanlatix.frame.log

import android.app.Application
import android.util.Log
import com.lanlatix.frame.util.AppUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class XlogHelperTest {
    /**
     * The appender is closed after each test so open files and the installed appender do not carry
     * into the next test.
     */
    @After
    fun close() = AppLogger.closeAppender()

    @Test
    fun afterInitTheAppLogGoesToTheLogFolder() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApp(app)
        val dir = File(app.filesDir, "xlog")
        XlogHelper.initXlog(2, dir.path, dir.path, false)

        AppLogger.logErrorText("tag_test", "something failed")
        // The log is flushed before the folder is read, so buffered lines are on disk when the
        // files are checked.
        AppLogger.flushAppender(true)

        // Every file in the folder is read, so the check does not depend on how the log files are
        // named.
        val text = dir.listFiles().orEmpty().joinToString("\n") { it.readText() }
        assertTrue(text, text.contains("tag_test: something failed"))
    }

    @Test
    fun beforeXlogTheConsoleShowsErrorsAtTheDefaultLevelButNoInfo() {
        val before = AppLogger.appender
        AppLogger.setAppender(AppLogger.sharedAppender)
        // The appender in use is saved and put back in finally, so a failing log call cannot leave
        // the console appender installed.
        try {
            AppLogger.logInfoText("tag_console", "all fine")
            AppLogger.logErrorText("tag_console", "something failed")
        } finally {
            AppLogger.setAppender(before)
        }
        // ShadowLog records logcat calls, and only the error entry may appear for this tag.
        assertEquals(listOf(Log.ERROR to "something failed"), ShadowLog.getLogsForTag("tag_console").map { it.type to it.msg })
    }
}
