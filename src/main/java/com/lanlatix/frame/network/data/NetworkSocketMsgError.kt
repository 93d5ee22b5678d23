/*
 * Internal ServerError carrying a fixed code of 1001 and no extra fields.
 */
package com.lanlatix.frame.network.data

import platform.ServerError

internal class NetworkSocketMsgError : ServerError(code = 1001)
