package com.lanlatix.frame.locale.location.constant

import platform.ServerError

/**
 *@Description 定位超时
 */
class LocationTimeoutError : ServerError()
