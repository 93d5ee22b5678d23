/*
 * Orders chat messages by ascending messageTime, which sorts pulled messages chronologically
 * before they are stored.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import app.im.session.MessageContent as ChatMessage

open class MessageTimeComparator : Comparator<ChatMessage> {
    override fun compare(o1: ChatMessage, o2: ChatMessage): Int {
        return compareValues(o1.messageTime, o2.messageTime)
    }
}
