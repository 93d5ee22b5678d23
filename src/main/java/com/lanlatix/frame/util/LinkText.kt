package com.lanlatix.frame.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Shows [text] in [textView] at [textSizeSp], each web address in it a link that hands its
 * address to [onClick].
 */
fun linkifyText(textView: TextView, text: String, textSizeSp: Int, onClick: (String) -> Unit) {
    val spannable = SpannableString(text)
    val matcher = Patterns.WEB_URL.matcher(text)
    while (matcher.find()) {
        val url = matcher.group()
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(url)
        }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
    textView.text = spannable
    textView.movementMethod = LinkMovementMethod.getInstance()
}

/** [linkifyText] under the name the message rows call it by. */
fun setClickableText(textView: TextView, text: String, textSizeSp: Int, onClick: (String) -> Unit) =
    linkifyText(textView, text, textSizeSp, onClick)

/** This text's HTML (bold, colour, line breaks) as styled text. */
fun String.asHtml(): CharSequence = androidx.core.text.HtmlCompat.fromHtml(this, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)
