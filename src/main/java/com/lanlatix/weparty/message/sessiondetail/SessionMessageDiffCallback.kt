/*
 * DiffUtil callback for message lists. Identity comes from isSameMessage and content from equals,
 * so an item with the same identity but unequal content is rebound in place rather than replaced.
 */
package com.lanlatix.weparty.message.sessiondetail

import androidx.recyclerview.widget.DiffUtil
import app.im.session.MessageContent

class SessionMessageDiffCallback : DiffUtil.ItemCallback<MessageContent>() {

    override fun areItemsTheSame(oldItem: MessageContent, newItem: MessageContent): Boolean {
        return oldItem.isSameMessage(newItem)
    }

    override fun areContentsTheSame(oldItem: MessageContent, newItem: MessageContent): Boolean {
        return oldItem == newItem
    }
}
