package com.lanlatix.frame.util

import com.lanlatix.weparty.util.NumberFormatter

/** A rank board's score as its top places show it: 12_345 as "12.3K" ([NumberFormatter.formatCount]). */
object ScoreFormatter {
    fun format(score: Int): String = NumberFormatter.formatCount(score.toLong())
}
