package com.lanlatix.frame.util

/** This text as an Int, or [default] when it is not one. */
fun String.toIntSafely(default: Int): Int = trim().toIntOrNull() ?: default
