package net.eltaria

import network.socket.SocketCall

/**
 * Adapts a [SocketCall] to the return type `SocketCall<ResponseT>`
 */
internal class IdentityCallAdapter<ResponseT> : CallAdapter<ResponseT, SocketCall<ResponseT>> {
    /**
     * Returns the same call instance unwrapped, so callers get the SocketCall itself.
     */
    override fun adapt(call: SocketCall<ResponseT>): SocketCall<ResponseT> {
        return call
    }
}
