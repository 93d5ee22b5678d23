package com.lanlatix.frame.util

/** Shows a 64-bit hash as the hex text that logs and reports carry. */
object DecorViewModel {
    fun toDecorString(value: Long): String = java.lang.Long.toHexString(value)
}
