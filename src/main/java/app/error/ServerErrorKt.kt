/*
 * Maps a server response code and message to a ServerError. Known message codes become dedicated
 * error types, and any other code becomes a generic ServerError that carries both values.
 */
package app.error

import com.lanlatix.weparty.message.constant.MessageNoMoreNewError
import com.lanlatix.weparty.message.constant.MessageNoPermissionError
import com.lanlatix.weparty.message.constant.MessageUnFollowYouLimitError
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

fun fromCode(code: Int, msg: String): ServerError {
    return when (code) {
        ServerCode.MESSAGE_UN_FOLLOW_YOU_LIMIT_SEND.code -> {
            // 对方未关注自己，当前无法发送消息
            MessageUnFollowYouLimitError()
        }
        // Both follow-related codes yield the same error type.
        ServerCode.MESSAGE_UN_FOLLOW_YOU_CAN_SEND.code -> {
            MessageUnFollowYouLimitError()
        }
        ServerCode.MESSAGE_NO_MORE_NEW.code -> {
            // 没有更多数据
            MessageNoMoreNewError()
        }
        ServerCode.NO_PERMISSION.code -> {
            MessageNoPermissionError()
        }
        else -> {
            // msg is used only on this fallback path.
            ServerError(msg, code)
        }
    }
}
