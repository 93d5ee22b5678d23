package com.lanlatix.frame.network.stat

/** The kinds of socket stat events. */
enum class WebSocketEventType(val type: Int) {
    CONNECT(1),
    CONNECT_FAILED(2),
    SOCKET_ERROR(3),
    RTT(4),
    URI_TIMEOUT(5)
}
