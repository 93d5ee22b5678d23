package com.lanlatix.frame.util

/** The number this text holds; 0 for null or text that is not a whole number. */
fun String?.safeToInt(): Int = this?.trim()?.toIntOrNull() ?: 0
