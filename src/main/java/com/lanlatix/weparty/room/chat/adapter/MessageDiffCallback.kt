/*
 * Tells RecyclerView's DiffUtil how to compare chat messages, with identity decided by
 * MessageDiffHelper.isSameMessage and content by the message's equals.
 */
package com.lanlatix.weparty.room.chat.adapter

import androidx.recyclerview.widget.DiffUtil
import chat.content.ChatMessage
import chat.content.MessageDiffHelper

/**
 * 消息 DiffUtil 回调
 *
 * 使用 MessageDiffHelper 进行对比
 */
class MessageDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {

    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return MessageDiffHelper.isSameMessage(oldItem, newItem)
    }

    /**
     * When identity matches but equals is false, DiffUtil rebinds the item in place rather than
     * treating it as a removal and an insertion.
     */
    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean {
        return oldItem == newItem
    }
}
