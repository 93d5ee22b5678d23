package com.lanlatix.frame.util

import java.io.Closeable
import java.io.IOException

object IoUtil {
    /** Closes [closeable] if there is one; a failure to close is ignored. */
    fun close(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
        }
    }
}
