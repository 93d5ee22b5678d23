/*
 * The channel profile a voice service can be set to: one value.
 */
package com.lanlatix.frame.media

enum class ChannelProfile {
    LIVE_BROADCASTING,
}
