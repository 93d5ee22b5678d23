package com.lanlatix.frame.ext

import android.text.Spannable
import android.text.Spanned

/** Spans set only where they fit the text, so a stale index never throws. */
object SpannableExt {
    fun applySpan(text: Spannable, span: Any, start: Int, end: Int, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
        text.safeSetSpan(span, start, end, flags)
    }

    /** Sets [span] over the first place [part] stands in [text] (see [Spannable.applySpan]). */
    fun applySpan(text: Spannable, span: Any, part: String) = text.applySpan(span, part)
}

/** [SpannableExt.applySpan] of [part] as the game comps call it. */
fun applySpan(text: Spannable, span: Any, part: String) = text.applySpan(span, part)

/** Sets [span] over [start]..[end] when that range lies in the text; else does nothing. */
fun Spannable.safeSetSpan(span: Any, start: Int, end: Int, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
    if (start in 0..end && end <= length) setSpan(span, start, end, flags)
}

/** Sets [span] over the first place [part] stands in the text; nothing when it does not. */
fun Spannable.applySpan(span: Any, part: String, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
    val start = if (part.isEmpty()) -1 else toString().indexOf(part)
    if (start >= 0) setSpan(span, start, start + part.length, flags)
}

/** Sets [span] over [start]..[end] when that range lies in the text (see [safeSetSpan]). */
fun Spannable.applySpan(span: Any, start: Int, end: Int, flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) = safeSetSpan(span, start, end, flags)
