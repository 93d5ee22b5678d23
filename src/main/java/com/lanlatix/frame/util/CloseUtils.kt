package com.lanlatix.frame.util

import java.io.Closeable

/** Closes [closeable], if any, and ignores a failure to close it. */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (e: Exception) {
    }
}
