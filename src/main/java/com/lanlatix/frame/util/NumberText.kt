package com.lanlatix.frame.util

/** This text as an Int, or [default] when it is not one. */
fun String.toIntSafely(default: Int): Int = trim().toIntOrNull() ?: default

/** A score with its thousands grouped, as "12,345". */
fun formatScore(score: Long): String = String.format(java.util.Locale.US, "%,d", score)

/** [formatScore] of this number. */
fun Long.formatNumber(): String = formatScore(this)
