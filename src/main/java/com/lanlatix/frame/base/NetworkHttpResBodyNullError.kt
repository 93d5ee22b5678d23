package com.lanlatix.frame.base

import platform.ServerError

/**
 * Http响应body为null
 */
class NetworkHttpResBodyNullError(override val exception: Throwable) : ServerError()
