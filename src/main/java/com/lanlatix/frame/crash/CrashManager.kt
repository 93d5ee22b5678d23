package com.lanlatix.frame.crash

/**
 * What the app does with an uncaught exception before the process ends.
 */
interface CrashCallback {
    fun onCrash(thread: Thread, throwable: Throwable)
}

/**
 * Hands every uncaught exception to the app's callback, then to the handler that was there before.
 */
object CrashManager {
    fun init(callback: CrashCallback) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                callback.onCrash(thread, throwable)
            } finally {
                previous?.uncaughtException(thread, throwable)
            }
        }
    }
}
