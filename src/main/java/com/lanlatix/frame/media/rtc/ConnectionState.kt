/*
 * Whether a connection is currently up (CONNECTED) or down (DISCONNECTED).
 */
package com.lanlatix.frame.media.rtc

enum class ConnectionState {
    DISCONNECTED,
    CONNECTED,
}
