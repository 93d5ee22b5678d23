/*
 * Converts a SocketCall of R into the return type T.
 */
package net.eltaria

import network.socket.SocketCall

internal interface CallAdapter<R, T> {
    fun adapt(call: SocketCall<R>): T
}
