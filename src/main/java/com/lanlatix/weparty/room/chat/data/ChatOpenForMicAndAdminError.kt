/*
 * A server error whose message is the localized room_open_chat_for_mic_and_admin text, looked up
 * at construction.
 */
package com.lanlatix.weparty.room.chat.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.room.R
import platform.ServerError

class ChatOpenForMicAndAdminError: ServerError(msg = ResourceUtils.getString(R.string.room_open_chat_for_mic_and_admin))
