/*
 * Declares bulk and search operations on MessageEntity rows: batch body updates, keyword queries
 * bounded by session, time window and limit, keyword counts, paging, and inserts driven by a
 * SqlStatement.
 */
package com.lanlatix.weparty.message.datasource.dao

import database.SqlStatement
import entity.MessageEntity

interface MessageOperatorDao {
    fun updateBodies(entities: List<MessageEntity>)

    fun queryMessages(sessionId: Long, keyword: String, startTime: Long, endTime: Long, limit: Int): List<MessageEntity>

    fun countMatching(keyword: String): Int

    fun updateColumn(column: String, value: String)

    fun insertRows(statement: SqlStatement): Int

    fun queryPage(key: String, page: Int): List<MessageEntity>
}
