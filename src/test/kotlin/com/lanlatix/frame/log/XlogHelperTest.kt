package com.lanlatix.frame.log

import android.app.Application
import com.lanlatix.frame.util.AppUtil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class XlogHelperTest {
    @After
    fun close() = AppLogger.closeAppender()

    @Test
    fun afterInitTheAppLogGoesToTheLogFolder() {
        val app = RuntimeEnvironment.getApplication()
        AppUtil.setApp(app)
        val dir = File(app.filesDir, "xlog")
        XlogHelper.initXlog(2, dir.path, dir.path, false)

        AppLogger.logErrorText("tag_test", "something failed")
        AppLogger.flushAppender(true)

        val text = dir.listFiles().orEmpty().joinToString("\n") { it.readText() }
        assertTrue(text, text.contains("tag_test: something failed"))
    }
}
