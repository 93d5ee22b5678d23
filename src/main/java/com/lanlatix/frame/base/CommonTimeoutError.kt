package com.lanlatix.frame.base

import platform.ServerError

/**
 * 操作超时
 */
class CommonTimeoutError : ServerError()
