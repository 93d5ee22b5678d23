package com.lanlatix.weparty.message.sessiondetail.viewmodel

import entity.MessageEntity

/**
 * sessionId 不同或消息内容不同时视为消息有变化
 */
internal val LoadLocalModifyListChanged: (MessageEntity, MessageEntity) -> Boolean = { left, right ->
    left.sid != right.sid || left != right
}
