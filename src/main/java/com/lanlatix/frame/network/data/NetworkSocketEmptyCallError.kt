/*
 * Internal ServerError subtype that adds nothing and keeps the default constructor arguments.
 */
package com.lanlatix.frame.network.data

import platform.ServerError

internal class NetworkSocketEmptyCallError : ServerError()
