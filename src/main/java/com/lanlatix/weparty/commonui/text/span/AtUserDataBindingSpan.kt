/*
 * Marks an @-mention of a user in rich text, rendered as "@name" plus a trailing space. It
 * attaches itself over a range together with a color span, a click span and a typeface span. Later
 * it can check whether edits have changed the text it covers.
 */
package com.lanlatix.weparty.commonui.text.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.applySpan
import com.lanlatix.frame.style.R
import com.lanlatix.frame.util.ClipboardUtil
import com.google.gson.annotations.SerializedName

/**
 * 富文本span
 *
 */
internal class AtUserDataBindingSpan(
    @SerializedName("uid") val uid: Long,
    @SerializedName("name") val name: String,
) : DataBindingSpan(
    type = DataBindingSpanType.AT_USER
), SpanStaleCheck {

    /**
     * Overrides the mention color; when null, applyTo falls back to the brand grey resource color.
     */
    var color: Int? = null

    var onClick: (() -> Unit)? = null

    override fun toPlainText(): CharSequence {
        return ClipboardUtil.sanitize("@${name}") + " "
    }

    /**
     * color and onClick are left out, so mentions with the same uid and name are equal whatever
     * their styling.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AtUserDataBindingSpan) return false
        if (uid != other.uid) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun isStale(text: Spannable): Boolean {
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        return if (start >= 0 && end >= 0) {
            text.subSequence(start, end).toString() != toPlainText()
        } else false
    }

    override fun applyTo(spannable: Spannable, start: Int, end: Int) {
        spannable.applySpan(this, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan = ForegroundColorSpan(color ?: ResourceUtils.getColor(R.color.color_font_grey_brand))
        spannable.applySpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The empty updateDrawState stops ClickableSpan from painting its default link color and
        // underline, so the color span above stays in effect.
        spannable.applySpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // do nothing
            }

            override fun onClick(widget: View) {
                onClick?.invoke()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Searches the whole spannable for "@", not only the range start to end.
        if (spannable.contains("@")) {
            spannable.applySpan(CustomTypefaceSpan(Typeface.DEFAULT), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun toString(): String {
        return "AtUserDataBindingSpan(uid=$uid, name=$name)"
    }
}
