package com.lanlatix.frame.base

import platform.ServerError

/**
 * 文件IO异常
 */
class CommonIOError(override val exception: Throwable) : ServerError()
