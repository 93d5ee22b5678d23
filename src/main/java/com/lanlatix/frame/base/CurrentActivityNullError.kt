package com.lanlatix.frame.base

import platform.ServerError

/**
 * 当前Activity为null
 */
class CurrentActivityNullError : ServerError()
