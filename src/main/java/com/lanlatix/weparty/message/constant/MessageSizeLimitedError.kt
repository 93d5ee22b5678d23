package com.lanlatix.weparty.message.constant

import platform.ServerError

/** A file too large to send in a message; its data is the largest size allowed in KB. */
class MessageSizeLimitedError(limitKb: Int) : ServerError(msg = "file larger than ${limitKb}KB", data = limitKb)
