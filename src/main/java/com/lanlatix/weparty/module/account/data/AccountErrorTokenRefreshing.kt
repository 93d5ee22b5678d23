package com.lanlatix.weparty.module.account.data

import platform.ServerError

/**
 * token正在刷新中
 */
class AccountErrorTokenRefreshing : ServerError()
