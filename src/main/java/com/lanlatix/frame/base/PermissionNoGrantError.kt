package com.lanlatix.frame.base

import platform.ServerError

/**
 * 权限未申请
 */
class PermissionNoGrantError : ServerError()
