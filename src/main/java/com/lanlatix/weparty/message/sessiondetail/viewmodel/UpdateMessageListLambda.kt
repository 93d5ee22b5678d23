/*
 * Builds one update query for all the given message entities, runs it raw on the send channel, and
 * logs whatever that call returns.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.message.datasource.dao.MessageDaoOperatorUtil
import entity.MessageEntity

private suspend fun SessionDetailViewModel.updateMessageListLambda(messageEntities: List<MessageEntity>) {
    val sql = MessageDaoOperatorUtil.buildBatchUpdateQuery(messageEntities)
    AppLogger.logInfoText("tag_message_detail", "update batch Data result: ${sendMessageChannel.rawQuery(sql)}")
}
