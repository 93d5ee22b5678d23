package com.lanlatix.frame.util

import com.lanlatix.frame.log.AppLogger

/**
 * Loads the app's native libraries by name. A library that can't be linked (missing from this
 * install or from the running ABI) is logged and reported as not loaded, so the caller goes on
 * without it.
 */
object NativeLibLoader {
    fun loadLibrary(name: String): Boolean = try {
        System.loadLibrary(name)
        true
    } catch (e: UnsatisfiedLinkError) {
        AppLogger.logErrorText("NativeLibLoader", "loadLibrary $name failed: ${e.message}")
        false
    }

    fun load(name: String): Boolean = loadLibrary(name)
}
