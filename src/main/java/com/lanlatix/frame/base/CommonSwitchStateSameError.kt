package com.lanlatix.frame.base

import platform.ServerError

/**
 * 状态一致，无需切换
 */
class CommonSwitchStateSameError : ServerError()
