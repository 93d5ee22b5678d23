/*
 * Server error built with the base class's default arguments.
 */
package com.lanlatix.weparty.module.wallet.data

import platform.ServerError

class RechargeListEmptyError : ServerError()
