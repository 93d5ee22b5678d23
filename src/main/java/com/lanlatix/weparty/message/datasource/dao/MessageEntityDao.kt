/*
 * Declares storage operations for MessageRecord values: single-record insert, update, lookup by id
 * and delete, plus bulk delete and listing by session or conversation.
 */
package com.lanlatix.weparty.message.datasource.dao

import entity.MessageRecord

interface MessageEntityDao {
    fun insert(messageRecord: MessageRecord)

    fun update(messageRecord: MessageRecord)

    /**
     * The nullable return type allows a lookup that finds nothing.
     */
    fun getById(id: Long): MessageRecord?

    fun delete(messageRecord: MessageRecord)

    fun listBySession(sessionId: Long): List<MessageRecord>

    fun deleteAll(messageRecord: List<MessageRecord>)

    fun listByConversation(conversationId: Long): List<MessageRecord>
}
