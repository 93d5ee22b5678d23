/*
 * A server error whose message is the localized room_chat_close text, looked up at construction.
 */
package com.lanlatix.weparty.room.chat.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.room.R
import platform.ServerError

class ChatMuteError : ServerError(msg = ResourceUtils.getString(R.string.room_chat_close))
