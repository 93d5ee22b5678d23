/*
 * Internal ServerError variant whose code is fixed at 1003; nothing else added.
 */
package com.lanlatix.frame.network.data

import platform.ServerError

internal class NetworkSocketDisconnectError : ServerError(code = 1003)
