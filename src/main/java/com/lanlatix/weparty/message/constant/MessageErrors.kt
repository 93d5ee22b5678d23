package com.lanlatix.weparty.message.constant

import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The peer does not follow the user, so no more messages may be sent to them now. */
class MessageUnFollowYouLimitError : ServerError("the peer does not follow you", ServerCode.MESSAGE_UN_FOLLOW_YOU_LIMIT_SEND.code)

/** No newer messages are left to pull. */
class MessageNoMoreNewError : ServerError("no more new messages", ServerCode.MESSAGE_NO_MORE_NEW.code)

/** The user may not do this. */
class MessageNoPermissionError : ServerError("no permission", ServerCode.NO_PERMISSION.code)
