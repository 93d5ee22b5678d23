package com.lanlatix.frame.media.rtc

/** Whether an audio frame observer may only read the frames it gets. */
enum class RawAudioFrameOpMode {
    READ_ONLY,
}
