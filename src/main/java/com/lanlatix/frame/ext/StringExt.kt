package com.lanlatix.frame.ext

/** The name without the characters that show nothing (spaces, line breaks, invisible marks). */
fun String.maskName(): String = filterNot {
    it.isWhitespace() || Character.isISOControl(it) || Character.getType(it) == Character.FORMAT.toInt()
}

/** [text], or nothing for none. */
fun safeText(text: String?): String = text.orEmpty()

/** The name cut to [maxLength] characters with "…" after it when it is longer. */
fun String.ellipsize(maxLength: Int = 12): String = if (length > maxLength) take(maxLength) + "…" else this

object StringExt {
    /** Whether [url] is an http or https address. */
    fun isNetUrl(url: String?): Boolean = url != null && (url.startsWith("http://") || url.startsWith("https://"))
}

/** The text, or an empty one for none. */
fun String?.nonNullString(): String = this ?: ""
/** A user's name as a line of text shows it: shortened past 12 characters. */
fun String?.toDisplayText(): String = orEmpty().ellipsize()
/** Whether this is an http or https address ([StringExt.isNetUrl]). */
fun String.isValidUrl(): Boolean = StringExt.isNetUrl(this)
