/*
 * Turns text containing web or FTP addresses into clickable links on a TextView. setLinkifiedText
 * first linkifies with the custom pattern and realigns the spans on an ASCII-only copy. It then
 * drops nested spans, can shorten the visible URL text, and swaps every URLSpan for one that
 * forwards clicks to a caller lambda. Any failure along the way shows the text without links.
 */
package com.lanlatix.weparty.moment.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import java.util.Locale
import java.util.regex.Pattern

/**
 * Requires an http, https, ftp or ftps scheme, followed by dot-ended host labels and then path or
 * query characters. Addresses without a scheme are not matched.
 */
private val URL_PATTERN = Pattern.compile(
    "((ht|f)tp(s?):\\/\\/)"                                 // scheme
            + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"      // host
            + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)", // resource
    Pattern.MULTILINE or Pattern.DOTALL
)

/**
 * A span whose range lies inside another span's range is collected, and all collected spans are
 * removed after both loops. This keeps the outer link where matches overlap.
 */
private fun SpannableStringBuilder.removeNestedUrlSpans() {
    val urlSpans = getSpans(0, length, URLSpan::class.java)
    val nestedSpans: MutableList<URLSpan> = mutableListOf()
    for (urlSpan in urlSpans) {
        val spanStart = getSpanStart(urlSpan)
        val spanEnd = getSpanEnd(urlSpan)
        if (spanStart < 0) {
            continue
        }
        for (otherSpan in urlSpans) {
            if (otherSpan === urlSpan) {
                continue
            }
            val start = getSpanStart(otherSpan)
            val end = getSpanEnd(otherSpan)
            if (start < 0) {
                continue
            }
            if (start >= spanStart && end <= spanEnd && !nestedSpans.contains(otherSpan)) {
                nestedSpans.add(otherSpan)
            }
        }
    }
    for (urlSpan in nestedSpans) {
        removeSpan(urlSpan)
    }
}

private fun SpannableStringBuilder.shortenUrlSpans() {
    val spans: Array<URLSpan> = getSpans(0, length, URLSpan::class.java)
    for (urlSpan in spans) {
        val spanStart = getSpanStart(urlSpan)
        val spanEnd = getSpanEnd(urlSpan)
        val spanFlags = getSpanFlags(urlSpan)
        if (spanStart < 0) {
            continue
        }
        var url: CharSequence = subSequence(spanStart, spanEnd)
        val m = URL_PATTERN.matcher(url)
        if (m.find() && url.length > 25) {
            if (url.toString().lowercase(Locale.ROOT).startsWith("https://")) {
                url = url.subSequence(8, url.length)
            } else if (url.toString().lowercase(Locale.ROOT).startsWith("http://")) {
                url = url.subSequence(7, url.length)
            }
            if (url.toString().lowercase(Locale.ROOT).startsWith("www.")) {
                url = url.subSequence(4, url.length)
            }

            if (url.length > 25) {
                url = url.subSequence(0, 24).toString() + "…"
            }
            // Replacing the text can change the span's range. So the span is reattached over
            // exactly the shortened text with its old flags, while its URL stays the full address.
            replace(spanStart, spanEnd, url)
            removeSpan(urlSpan)
            setSpan(urlSpan, spanStart, spanStart + url.length, spanFlags)
        }
    }
}

fun TextView.setLinkifiedText(
    textToSet: CharSequence,
    mask: Int,
    shortenUrls: Boolean = false,
    extra: String? = null,
    underlineText: Boolean = true,
    uriClick: (String) -> Unit
) {
    // A null result means linkify threw an exception, so the plain text is shown with auto-linking
    // off.
    var result = textToSet.linkify(mask)
    if (result == null) {
        autoLinkMask = 0
        text = textToSet
        return
    }

    // Recompute the URL spans on a copy whose non-ASCII characters are replaced by spaces of the same length
    try {
        // Supplementary characters such as emoji take two UTF-16 units and become two spaces.
        // Every other character outside printable ASCII becomes one space. The copy therefore
        // keeps the original length, so offsets found on it apply directly to result.
        val extractTextEmoji = textToSet.toString().replace("[^\\u0000-\\uFFFF]".toRegex(), "  ")
        val replaceTextEmoji = extractTextEmoji.replace("[^\\x20-\\x7e]".toRegex(), " ")
        if (replaceTextEmoji != textToSet) {
            val urlSpans = result.getSpans(0, result.length, URLSpan::class.java)
            if (!urlSpans.isNullOrEmpty()) {
                val resultWithoutEmoji = replaceTextEmoji.linkify(mask)
                if (resultWithoutEmoji != null) {
                    val newUrlSpans = resultWithoutEmoji.getSpans(0, resultWithoutEmoji.length, URLSpan::class.java)
                    // The old spans are discarded, and those found on the ASCII copy are attached
                    // at the same offsets.
                    urlSpans.forEach { result.removeSpan(it) }
                    newUrlSpans.forEach {
                        result.setSpan(it, resultWithoutEmoji.getSpanStart(it), resultWithoutEmoji.getSpanEnd(it), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    } catch (ex: Exception) {
        textToSet.linkify(mask)
    }

    try {
        val urlSpans = result
        urlSpans.removeNestedUrlSpans()
        if (shortenUrls) {
            result.shortenUrlSpans()
        }
        result.replaceUrlSpans(extra, underlineText, uriClick)
        // LinkMovementMethod is needed for taps to reach the spans' onClick.
        linksClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        text = result
    } catch (ex: Throwable) {
        autoLinkMask = 0
        text = textToSet
    }

}

private fun SpannableStringBuilder.replaceUrlSpans(
    extra: String?,
    underlineText: Boolean,
    uriClick: (String) -> Unit
) {
    val spans: Array<URLSpan> = this.getSpans(0, this.length, URLSpan::class.java)
    for (urlSpan in spans) {
        val spanStart = this.getSpanStart(urlSpan)
        val spanEnd = this.getSpanEnd(urlSpan)
        val spanFlags = this.getSpanFlags(urlSpan)
        if (spanStart < 0) {
            continue
        }
        // Keeps the original URL, range and flags. Underlining follows underlineText, and a tap
        // passes the URL to uriClick instead of the default handling.
        this.setSpan(object : URLSpan(urlSpan.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = underlineText
            }

            override fun onClick(widget: View) {
                uriClick.invoke(url)
            }
        }, spanStart, spanEnd, spanFlags)
        this.removeSpan(urlSpan)
    }
}

/**
 * Because no scheme prefix is given, each span's URL is exactly the matched text. Any exception
 * becomes null.
 */
private fun CharSequence.linkify(mask: Int): SpannableStringBuilder? {
    return runCatching {
        SpannableStringBuilder(this).also {
            Linkify.addLinks(it, URL_PATTERN, null)
        }
    }.getOrNull()
}
