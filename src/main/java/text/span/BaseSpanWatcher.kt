/*
 * No-op SpanWatcher whose three callbacks do nothing, so subclasses override only the span events
 * they need to react to.
 */
package text.span

import android.text.SpanWatcher
import android.text.Spannable

open class BaseSpanWatcher : SpanWatcher {
    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {

    }

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {

    }

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {

    }
}
