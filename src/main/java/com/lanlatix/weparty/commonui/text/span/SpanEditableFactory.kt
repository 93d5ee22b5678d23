package com.lanlatix.weparty.commonui.text.span

import android.text.Editable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * 生成的 Editable 为 SpannableStringBuilder，并将传入的 NoCopySpan 覆盖整段文本
 */
class SpanEditableFactory(vararg val spans: NoCopySpan) : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val ssb = SpannableStringBuilder.valueOf(source)
        spans.forEach {
            // Each span covers 0 to source length, inclusive at both ends, so text typed at either
            // edge falls inside it.
            ssb.setSpan(it, 0, source.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return ssb
    }
}
