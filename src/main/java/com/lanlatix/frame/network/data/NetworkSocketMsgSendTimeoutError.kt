/*
 * Internal ServerError whose code is always 1000, passed to the parent constructor.
 */
package com.lanlatix.frame.network.data

import platform.ServerError

internal class NetworkSocketMsgSendTimeoutError : ServerError(code = 1000)
