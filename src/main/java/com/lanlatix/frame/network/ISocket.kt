package com.lanlatix.frame.network

/**
 * The states of the app's socket, why they change, and the codes it closes with.
 */
interface ISocket {

    enum class ConnectState {
        CONNECTING,
        CONNECTED,
        DISCONNECTING,
        DISCONNECT
    }

    enum class ConnectStateReason(val reason: Int) {
        INITIATIVE(0),
        ERROR_RECONNECT(1),
        CLOSING(2),
        CLOSE(3)
    }

    enum class CloseCode(val code: Int) {
        NORMAL(1000)
    }
}
