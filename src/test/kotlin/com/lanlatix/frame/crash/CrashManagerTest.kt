/*
 * Checks that CrashManager.init chains onto the default handler that was in place before it. An
 * uncaught exception goes to the app's CrashCallback first and then to the earlier handler.
 */
package com.lanlatix.frame.crash

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class CrashManagerTest {
    /**
     * Holds the default handler from before the test; it is put back after each test so the
     * chained handler does not outlive the test.
     */
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(original)

    @Test
    fun anUncaughtExceptionReachesTheAppThenTheHandlerBefore() {
        // Only this thread's exceptions count: a background thread left by an earlier test may die meanwhile.
        val seen = mutableListOf<String>()
        val me = Thread.currentThread()
        // This stands in as the earlier handler that CrashManager.init must keep calling.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t === me) seen += "previous:${e.message}" }
        CrashManager.init(object : CrashCallback {
            override fun onCrash(thread: Thread, throwable: Throwable) {
                if (thread === me) seen += "app:${throwable.message}"
            }
        })

        // The installed default handler is called directly rather than by throwing, so the test
        // thread keeps running.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        assertEquals(listOf("app:boom", "previous:boom"), seen)
    }
}
