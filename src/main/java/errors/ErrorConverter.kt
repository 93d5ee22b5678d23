package errors

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.room.chat.data.ChatMuteError
import com.lanlatix.weparty.room.chat.data.MessageContentCompetitiveWordsError
import platform.ServerError

/** Turns the room chat's server refusals into their typed errors; any other error is kept. */
object ErrorConverter {
    fun convert(error: ServerError): ServerError = when (error.serverCode) {
        ServerCode.MESSAGE_COMPETITIVE_KEYWORDS.code -> MessageContentCompetitiveWordsError()
        // a text refused while the room's chat is closed
        ServerCode.NO_PERMISSION.code -> ChatMuteError()
        else -> error
    }
}
