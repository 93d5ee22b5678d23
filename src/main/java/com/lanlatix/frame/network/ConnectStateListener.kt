package com.lanlatix.frame.network

/** Hears each change of the socket's connect state. */
interface ConnectStateListener {
    fun onConnectStateChanged(connectState: ISocket.ConnectState, reason: ISocket.ConnectStateReason)
}
