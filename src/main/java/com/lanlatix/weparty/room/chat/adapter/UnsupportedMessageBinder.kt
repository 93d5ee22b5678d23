/*
 * Renders a chat message as a fixed unsupported-message string and, when debug is enabled, adds
 * the message's type number so the message kind can be identified.
 */
package com.lanlatix.weparty.room.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.ItemMessageUnknownBinding
import listener.UnsupportedMessageListener
import chat.content.ChatMessage
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import platform.AppConfigs.Debug as DebugConfig

class UnsupportedMessageBinder(private val l: UnsupportedMessageListener) : MultiTypeBinder<ChatMessage, BaseViewHolder<ItemMessageUnknownBinding>>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemMessageUnknownBinding> {
        val binding = ItemMessageUnknownBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemMessageUnknownBinding>, item: ChatMessage) {
        // Text is always set; the type suffix is added only when debug is on.
        // Example: type 12 shows the string plus " (type:12)".
        holder.binding.msg.text = ResourceUtils.getString(R.string.common_un_support_msg)
        // The debug flag is read on every bind, so a change to it only shows in rows as they are
        // rebound.
        if (DebugConfig.isEnabled()) {
            holder.binding.msg.text =
 ResourceUtils.getString(R.string.common_un_support_msg) + " (type:" + item.type + ")"
        }
    }
}
