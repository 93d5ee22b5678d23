/*
 * Binds a chat message whose content is SystemMsgContent into a text view: it shows plain text
 * when the message has no spans, and span-decorated, clickable text when it has some.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.RichTextBinding
import listener.RichTextListener
import chat.content.ChatMessage
import chat.content.SystemMsgContent
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.text.DataBindingSpanHelper

class RichTextBinder(private val l: RichTextListener) : MultiTypeBinder<ChatMessage, BaseViewHolder<RichTextBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<RichTextBinding> {
        val binding = RichTextBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RichTextBinding>, item: ChatMessage) {
        val content = item.content as? SystemMsgContent ?: return
        val spans = content.spans
        // Both a null span list and an empty one take the plain-text path.
        if (spans.isNullOrEmpty()) {
            holder.binding.richText.text = content.text
        } else {
            // LinkMovementMethod lets clickable spans in the text receive taps; without it the
            // spans would still draw but would not react.
            holder.binding.richText.movementMethod = LinkMovementMethod.getInstance()
            // The span list is spread as varargs into applySpans together with the raw text.
            holder.binding.richText.text = DataBindingSpanHelper.applySpans(content.text, *spans.toTypedArray())

        }
    }
}
