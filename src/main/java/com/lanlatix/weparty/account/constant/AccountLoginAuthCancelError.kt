package com.lanlatix.weparty.account.constant

import platform.ServerError

/**
 * The user closed a third-party sign-in.
 */
class AccountLoginAuthCancelError : ServerError()
