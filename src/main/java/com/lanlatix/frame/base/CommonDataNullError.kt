package com.lanlatix.frame.base

import platform.ServerError

/**
 * 获取数据为null
 */
class CommonDataNullError : ServerError()
