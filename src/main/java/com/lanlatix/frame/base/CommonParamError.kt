package com.lanlatix.frame.base

import platform.ServerError

/**
 * 请求数据异常
 */
class CommonParamError(override val msg: String = "") : ServerError()
