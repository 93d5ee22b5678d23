package com.lanlatix.frame.base

import platform.ServerError

/**
 * Http请求状态不是成功状态
 */
class NetworkHttpStatusNoSuccessError(override val exception: Throwable) : ServerError()
