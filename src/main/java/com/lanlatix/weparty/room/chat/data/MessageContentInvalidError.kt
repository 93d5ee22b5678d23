/*
 * A server error subtype with no message of its own, told apart by type.
 */
package com.lanlatix.weparty.room.chat.data

import platform.ServerError

class MessageContentInvalidError : ServerError()
