package com.lanlatix.weparty.message.sessiondetail.viewmodel

import entity.MessageEntity

/**
 * 本地消息和新消息按 messageId 与 messageTime 生成匹配用的key
 */
internal val LoadLocalModifyListKey: (MessageEntity) -> Pair<Any?, Long> = { it.messageId to it.messageTime }
