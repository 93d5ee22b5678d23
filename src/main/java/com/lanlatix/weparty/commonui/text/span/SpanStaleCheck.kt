/*
 * Lets a span report whether edits to the given text have invalidated it.
 */
package com.lanlatix.weparty.commonui.text.span

import android.text.Spannable

interface SpanStaleCheck {
    fun isStale(text: Spannable): Boolean
}
