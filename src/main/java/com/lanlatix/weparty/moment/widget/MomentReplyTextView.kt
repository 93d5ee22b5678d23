/*
 * Renders a reply as the reply label, the sender name and a colon, followed by the reply text. The
 * name and colon are brand-coloured and clickable, and a tap reports the stored replyId to the
 * listener. The reply text is grey. LinkMovementMethod is set in init so the ClickableSpan
 * receives taps at all. setNormalContent swaps in plain text with no spans.
 */
package com.lanlatix.weparty.moment.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.weparty.moment.R
import widget.text.truncateText

class MomentReplyTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * It keeps its last value when setReplyContent is given a null id.
     */
    private var replyId: Long = 0
    private var replyClickListener: ReplyClickListener? = null
    /**
     * The trailing space makes the prefix one character longer than the label, which shifts where
     * the spans start.
     */
    private val replyPrefix = "${ResourceUtils.getString(R.string.moment_topic_comment_reply_label)} "
    private val replyClickSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            replyClickListener?.onReplyClick(replyId)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The click span also sets the brand colour, so the clickable name is drawn without an
            // underline.
            ds.isUnderlineText = false
            ds.color = ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_brand_solid)
        }
    }
    /**
     * Limits only the sender name, not the reply content.
     */
    private val maxContentLength = 16

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setReplyContent(replyName: String?, replyContent: String?, id: Long?) {
        id?.let {
            replyId = it
        }
        val builder = StringBuffer()
        val senderBuilder = StringBuffer()
        // Long names are shortened before building the "label name:" part
        val name = if (!replyName.isNullOrEmpty()) {
            if (replyName.length > maxContentLength) {
                // Only names longer than 16 characters go through truncateText.
                truncateText(replyName, maxContentLength)
            } else {
                replyName
            }
        } else {
            ""
        }
        // An empty or null name adds no sender part, so no spans are set and the grey content
        // starts at 0.
        if (name.isNotEmpty()) {
            senderBuilder.append(replyPrefix)
            senderBuilder.append(name)
            senderBuilder.append(":")
        }
        val spannableString = SpannableString(builder.append(senderBuilder).append(replyContent ?: ""))
        val brandColorSpan =
            ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_brand_solid))
        val contentStart = senderBuilder.length
        // The spans cover only the name and colon, not the label. For example, a 5-character label
        // makes the prefix 6 long, and the name "Ann" makes the sender part 10 long, so the spans
        // run from 6 to 10.
        if (senderBuilder.isNotEmpty()) {
            spannableString.safeSetSpan(
                brandColorSpan,
                replyPrefix.length,
                senderBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.safeSetSpan(
                replyClickSpan,
                replyPrefix.length,
                senderBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Null content adds an empty string and no grey span, leaving only the sender part.
        if (replyContent != null) {
            spannableString.safeSetSpan(
                ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF777777)),
                contentStart,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        text = spannableString
    }

    fun setNormalContent(name: String?) {
        text = name
    }

    fun setOnReplyClickListener(listener: ReplyClickListener) {
        replyClickListener = listener
    }

    /**
     * Receives the id of the reply whose name was tapped.
     */
    fun interface ReplyClickListener {
        fun onReplyClick(replyId: Long)
    }
}
