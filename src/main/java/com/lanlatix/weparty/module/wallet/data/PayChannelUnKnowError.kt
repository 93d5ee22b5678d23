/*
 * Server error built with no code or message arguments.
 */
package com.lanlatix.weparty.module.wallet.data

import platform.ServerError

class PayChannelUnKnowError : ServerError()
