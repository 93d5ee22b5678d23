/*
 * Moves a selection endpoint that lands inside a span of the given type to whichever end of that
 * span is nearer. Each endpoint is handled when its own SELECTION_END or SELECTION_START marker
 * changes. The last seen position is cached so that an event repeating it, such as one caused by
 * the setSelection call made here, is skipped.
 */
package text.span

import android.text.Selection
import android.text.Spannable
import kotlin.math.abs
import kotlin.reflect.KClass

/**
 * 选中端点落在span内时，吸附到span较近的一端
 */
class SpanSelectionSnapper<T : Any>(private val kClass: KClass<T>) : BaseSpanWatcher() {

    /**
     * Last positions seen for each marker; a change event whose new position equals the cached one
     * is ignored.
     */
    private var lastSelectionStart = 0
    private var lastSelectionEnd = 0

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what === Selection.SELECTION_END && lastSelectionEnd != nstart) {
            lastSelectionEnd = nstart
            val selectionEndSpan = text.getSpans(nstart, nend, kClass.java).firstOrNull()
            if (selectionEndSpan != null) {
                var targetSelectionEnd = text.getSpanStart(selectionEndSpan)
                val spanEnd = text.getSpanEnd(selectionEndSpan)
                val startDelta = abs(lastSelectionEnd - targetSelectionEnd)
                val endDelta = abs(lastSelectionEnd - spanEnd)
                // Ties go to the span end. Example: for span 4..10 and endpoint 7, both distances
                // are 3, so the endpoint snaps to 10.
                if (endDelta <= startDelta) {
                    targetSelectionEnd = spanEnd
                }
                // The start is capped at the new end so the range never inverts.
                val targetSelectionStart = Selection.getSelectionStart(text).coerceAtMost(targetSelectionEnd)
                if (isValidRange(targetSelectionStart, targetSelectionEnd, text.length)) {
                    Selection.setSelection(text, targetSelectionStart, targetSelectionEnd)
                }
            }
        }
        if (what === Selection.SELECTION_START && lastSelectionStart != nstart) {
            lastSelectionStart = nstart
            val selectionStartSpan = text.getSpans(nstart, nend, kClass.java).firstOrNull()
            if (selectionStartSpan != null) {
                var targetSelectionStart = text.getSpanStart(selectionStartSpan)
                val spanEnd = text.getSpanEnd(selectionStartSpan)
                val startDelta = abs(lastSelectionStart - targetSelectionStart)
                val endDelta = abs(lastSelectionStart - spanEnd)
                if (endDelta <= startDelta) {
                    targetSelectionStart = spanEnd
                }
                // The end is raised to at least the new start, mirroring the cap applied to the
                // end branch above.
                val targetSelectionEnd = Selection.getSelectionEnd(text).coerceAtLeast(targetSelectionStart)
                if (isValidRange(targetSelectionStart, targetSelectionEnd, text.length)) {
                    Selection.setSelection(text, targetSelectionStart, targetSelectionEnd)
                }
            }
        }
    }

    private fun isValidRange(start: Int, end: Int, length: Int): Boolean {
        if (end < start) {
            return false
        }
        return start <= length && end <= length && start >= 0 && end >= 0
    }
}
