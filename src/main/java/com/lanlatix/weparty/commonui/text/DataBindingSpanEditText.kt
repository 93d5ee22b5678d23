/*
 * On every text change, it checks the first SpanStaleCheck span in the whole text. When that span
 * reports itself stale for the current content, it deletes the full range the span covers, so a
 * partly edited span goes away in one step.
 */
package com.lanlatix.weparty.commonui.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lanlatix.weparty.commonui.text.span.SpanStaleCheck

/**
 * 需要进行删除span的输入框
 */
class DataBindingSpanEditText : AppCompatEditText {

    constructor(context: Context) : super(context)

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        val spannable = getText() ?: return
        // Only the first match is checked, and any other stale span waits for a later change.
        val staleSpan = spannable.getSpans(0, spannable.length, SpanStaleCheck::class.java)?.firstOrNull() ?: return
        if (staleSpan.isStale(spannable)) {
            val start = spannable.getSpanStart(staleSpan)
            val end = spannable.getSpanEnd(staleSpan)
            spannable.delete(start, end)
        }
    }

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr)

    companion object

}
