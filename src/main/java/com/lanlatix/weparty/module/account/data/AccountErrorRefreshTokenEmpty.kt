package com.lanlatix.weparty.module.account.data

import platform.ServerError

/**
 * refresh token为空
 */
class AccountErrorRefreshTokenEmpty : ServerError()
