package com.lanlatix.weparty.room.chat.manager

import com.lanlatix.weparty.room.chat.manager.ChatMessageManager

/**
 * Created on first access; the default lazy is synchronized, so callers share one instance.
 */
val chatMessageManagerLazy: Lazy<ChatMessageManager> = lazy { ChatMessageManager() }

fun getChatMessageManager(): ChatMessageManager {
    return chatMessageManagerLazy.value
}
