package com.lanlatix.frame.media.rtc

/** A broadcaster sends its audio into the channel; an audience only listens. */
enum class RtcRole {
    BROADCASTER,
    AUDIENCE,
}
