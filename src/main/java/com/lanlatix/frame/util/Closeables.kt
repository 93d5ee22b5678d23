package com.lanlatix.frame.util

import java.io.Closeable

/** Closes this, if there is one, and ignores a failure to close. */
fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (e: Exception) {
    }
}
