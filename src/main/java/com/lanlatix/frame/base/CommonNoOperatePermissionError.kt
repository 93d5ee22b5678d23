package com.lanlatix.frame.base

import platform.ServerError

/**
 * 操作对象无权限
 */
class CommonNoOperatePermissionError : ServerError()
