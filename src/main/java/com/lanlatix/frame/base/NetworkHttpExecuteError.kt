package com.lanlatix.frame.base

import platform.ServerError

/**
 * Http请求执行存在异常
 */
class NetworkHttpExecuteError(override val exception: Throwable) : ServerError()
