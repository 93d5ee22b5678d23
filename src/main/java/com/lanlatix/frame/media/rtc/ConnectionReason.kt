/*
 * Why a connection changed: a successful join or leaving the channel.
 */
package com.lanlatix.frame.media.rtc

enum class ConnectionReason {
    JOIN_SUCCESS,
    LEAVE_CHANNEL,
}
