/*
 * Wraps span handling for text inputs. applySpans and toSpannable build spanned text from
 * DataBindingSpan values, and init sets up an AppCompatEditText so that spans are edited as whole
 * units. deleteSpanAtCursor selects the span that ends at the cursor.
 */
package com.lanlatix.weparty.commonui.text

import android.text.Selection
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import com.lanlatix.weparty.commonui.text.span.DataBindingSpan
import com.lanlatix.weparty.commonui.text.span.SpanEditableFactory
import com.lanlatix.weparty.commonui.text.span.SpannableContent
import text.span.SpanRemover
import text.span.SpanSelectionSnapper

/**
 * 对Span相关操作的封装
 */
object DataBindingSpanHelper {

    internal fun applySpans(text: CharSequence, vararg spans: DataBindingSpan) : Spannable {
        val spannable = SpannableStringBuilder(text)
        spans.forEach {
            // Each span places itself over its own start and end, so these must lie within text.
            it.applyTo(spannable, it.start, it.end)
        }
        return spannable
    }

    internal fun toSpannable(span: DataBindingSpan): Spannable {
        return span.toSpannable()
    }

    fun init(editText: AppCompatEditText) {
        editText.setText(null)
        editText.setEditableFactory(SpanEditableFactory(
            SpanSelectionSnapper(DataBindingSpan::class),
            SpanRemover(DataBindingSpan::class) { true }
        ))
        // The listener returns false, so the delete key still reaches the editor. The editor then
        // removes the selection that deleteSpanAtCursor made, which takes the whole span out in
        // one press.
        editText.setOnKeyListener { v, keyCode, event ->
            // 回删键按下时先选中光标前的span
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                val text = (v as EditText).text
                deleteSpanAtCursor(text)
            }
            false
        }
    }

    /**
     * 选中光标前的span
     * returns true: 光标前有span且原本没有选区
     * returns false：其他情况
     */
    fun deleteSpanAtCursor(spannable: Spannable): Boolean {
        val ss = Selection.getSelectionStart(spannable)
        val se = Selection.getSelectionEnd(spannable)

        // Only a SpannableContent span ending exactly at the selection start is taken. Example:
        // with a span over 3 to 7 and the cursor at 7, the selection becomes 3 to 7 and the call
        // returns true.
        val constructJsonSpan = spannable.getSpans(ss, se, SpannableContent::class.java).firstOrNull {
            ss == spannable.getSpanEnd(it)
        }

        if (constructJsonSpan != null) {
            Selection.setSelection(
                spannable,
                spannable.getSpanStart(constructJsonSpan),
                spannable.getSpanEnd(constructJsonSpan)
            )
            return ss == se
        }

        return false
    }

}
