package com.lanlatix.weparty.moment.widget

/**
 * Non-breaking spaces keep the text from wrapping at its spaces.
 */
fun replaceSpaces(str: String): String {
    val normalSpaceChar = '\u0020' // Normal space character (U+0020)
    val nonBreakingSpaceChar = '\u00A0' // Non-breaking space character (U+00A0)
    return str.replace(normalSpaceChar.toString(), nonBreakingSpaceChar.toString())
}
