package com.lanlatix.weparty.message.datasource.dao

import database.RawSqlQuery
import database.SqlStatement
import entity.MessageEntity

/**
 * Builds one UPDATE so a batch of body changes takes a single statement instead of one per row.
 */
object MessageDaoOperatorUtil {
    /**
     * Builds a single UPDATE that sets msg_body per primary key through a CASE expression,
     * with all values passed as bound arguments.
     */
    fun buildBatchUpdateQuery(messageEntities: List<MessageEntity>): SqlStatement {
        if (messageEntities.isEmpty()) {
            return RawSqlQuery("")
        }

        val sqlBuilder = StringBuilder("UPDATE message_table SET msg_body = CASE ")
        val args = mutableListOf<Any?>()

        messageEntities.forEach {
            sqlBuilder.append("WHEN primaryKey = ? THEN ? ")
            args.add(it.primaryKey)
            args.add(it.body)
        }

        // Without this WHERE, rows whose key is not listed would fall through the CASE, which has
        // no ELSE, and get a NULL msg_body.
        sqlBuilder.append("END WHERE primaryKey IN (")
        val primaryKeys = messageEntities.joinToString(",") { "?" }

        sqlBuilder.append(primaryKeys)
        sqlBuilder.append(")")

        // Argument order must follow placeholder order: key/body pairs first, then the IN keys.
        // For example, 2 entities give 4 + 2 = 6 arguments.
        messageEntities.forEach { args.add(it.primaryKey) }

        val query = sqlBuilder.toString()
        return RawSqlQuery(query, args.toTypedArray())
    }

}
