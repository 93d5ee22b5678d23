/*
 * Renders a highlighted chat message as one text line in which the message's keyword and its count
 * are drawn in the brand primary color. Each bind builds a new spannable from the content's text,
 * so spans from an earlier message never carry over to a reused holder.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.RouletteMessageBinding
import chat.content.ChatMessage
import chat.content.HighlightMessageContent
import com.lanlatix.frame.aab.util.getColor
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.frame.style.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class HighlightMessageViewBinder: MultiTypeBinder<ChatMessage, BaseViewHolder<RouletteMessageBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RouletteMessageBinding> {
        val binding = RouletteMessageBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RouletteMessageBinding>, item: ChatMessage) {
        val content = item.content as? HighlightMessageContent ?: return
        val builder = SpannableStringBuilder(content.text)
        if (content.keyword.isNotEmpty()) {
            // Only the first occurrence of the keyword is colored; for the text "Alice hit
            // Jackpot, Jackpot!" with keyword "Jackpot", the span covers indices 10 to 17.
            val index = builder.indexOf(content.keyword)
            val color = ForegroundColorSpan(getColor(R.color.color_font_white_brand_primary))
            builder.safeSetSpan(color, index, index + content.keyword.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (content.count > 0) {
            val countString = content.count.toString()
            // The search runs from the end, so for count 5 in "Room 5 winner x5" the span marks
            // the trailing "5" and not the earlier matching digit.
            val index = builder.lastIndexOf(countString)
            val color = ForegroundColorSpan(getColor(R.color.color_font_white_brand_primary))
            builder.safeSetSpan(color, index, index + countString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        holder.binding.message.text = builder
    }
}
