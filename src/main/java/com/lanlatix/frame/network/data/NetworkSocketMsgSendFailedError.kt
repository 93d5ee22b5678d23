/*
 * Module-internal ServerError with its code set to 1002; otherwise identical to ServerError.
 */
package com.lanlatix.frame.network.data

import platform.ServerError

internal class NetworkSocketMsgSendFailedError : ServerError(code = 1002)
