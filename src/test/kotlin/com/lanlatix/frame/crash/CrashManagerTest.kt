package com.lanlatix.frame.crash

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class CrashManagerTest {
    private val original = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(original)

    @Test
    fun anUncaughtExceptionReachesTheAppThenTheHandlerBefore() {
        val seen = mutableListOf<String>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen += "previous:${e.message}" }
        CrashManager.init(object : CrashCallback {
            override fun onCrash(thread: Thread, throwable: Throwable) {
                seen += "app:${throwable.message}"
            }
        })

        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))

        assertEquals(listOf("app:boom", "previous:boom"), seen)
    }
}
