package com.lanlatix.frame.util

import org.json.JSONException
import org.json.JSONObject
import java.security.MessageDigest

/** JSON parsing, keys made from URLs, and short forms of names. */
object JsonUtils {
    fun parseObject(text: String?): JSONObject? = try {
        if (text.isNullOrEmpty()) null else JSONObject(text)
    } catch (e: JSONException) {
        null
    }

    fun toJsonObject(text: String?): JSONObject? = parseObject(text)

    fun toJSONObject(text: String?): JSONObject? = parseObject(text)

    /** The MD5 of [text] as 32 lower-case hex digits. */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    fun hash(text: String): String = md5(text)

    fun toKey(url: String): String = md5(url)

    fun urlKey(url: String): String = md5(url)

    /** A file name for the resource at [url]: its key plus the URL's extension, if any. */
    fun urlToFileName(url: String): String {
        val name = url.substringBefore('?').substringAfterLast('/')
        val ext = name.substringAfterLast('.', "")
        return if (ext.isEmpty()) md5(url) else "${md5(url)}.$ext"
    }

    /** [text] cut to [max] characters, with "..." when it was longer. */
    fun truncate(text: String?, max: Int): String {
        val s = text.orEmpty()
        return if (s.length <= max) s else s.take(max) + "..."
    }

    fun truncateName(text: String?, max: Int): String = truncate(text, max)

    fun ellipsize(text: String?, max: Int): String = truncate(text, max)

    /** [format] filled with [args]; the format itself when they don't fit it. */
    @JvmStatic
    fun format(format: String?, vararg args: Any?): String? = try {
        format?.let { String.format(it, *args) }
    } catch (e: java.util.IllegalFormatException) {
        format
    }

    fun toLongOrDefault(text: String?, default: Long): Long = text?.toLongOrNull() ?: default

    fun safeParseLong(text: String?, default: Long): Long = toLongOrDefault(text, default)
}

/** [text] as a Long, or [default] when it is no number. */
fun safeLong(text: String?, default: Long): Long = JsonUtils.toLongOrDefault(text, default)
