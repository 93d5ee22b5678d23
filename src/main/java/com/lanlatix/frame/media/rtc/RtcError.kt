package com.lanlatix.frame.media.rtc

/** An error the RTC engine reports, with its code. */
data class RtcError(val code: Int, val message: String)
