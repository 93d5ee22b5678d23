package text.span

import android.text.Editable
import android.text.Spannable
import com.lanlatix.weparty.commonui.text.span.SpanStaleCheck
import kotlin.reflect.KClass

/**
 * 当span过期时就移除
 */
class SpanRemover<T : Any>(private val kClass: KClass<T>, private val removePredicate: (span: T) -> Boolean) : BaseSpanWatcher() {

    /**
     * When a stale SpanStaleCheck changes, the characters it covers are deleted, not just
     * the span. This happens only if the first kClass span in that range passes removePredicate.
     */
    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what is SpanStaleCheck && what.isStale(text)) {
            val spanStart = text.getSpanStart(what)
            val spanEnd = text.getSpanEnd(what)
            val firstRemoveSpan = text.getSpans(spanStart, spanEnd, kClass.java).firstOrNull()
            if (firstRemoveSpan != null && removePredicate(firstRemoveSpan)) {
                (text as? Editable)?.delete(spanStart, spanEnd)
            }
        }
    }
}
