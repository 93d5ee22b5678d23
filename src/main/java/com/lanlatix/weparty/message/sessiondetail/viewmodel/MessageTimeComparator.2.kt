package com.lanlatix.weparty.message.sessiondetail.viewmodel

import app.im.session.MessageContent

internal class MessageTimeComparator : Comparator<MessageContent> {

    /**
     * Sorts ascending by messageTime; compareValues puts a null before any value.
     */
    override fun compare(o1: MessageContent, o2: MessageContent): Int {
        return compareValues(o1.messageTime, o2.messageTime)
    }
}
