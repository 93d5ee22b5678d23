package chat.content

import com.lanlatix.weparty.module.room.chat.data.ChatOperate

/** One row of the room's chat switch list: the chat [operate] it sets, [selected] when it is the room's. */
data class ChatOpItem(val operate: ChatOperate, val selected: Boolean)
