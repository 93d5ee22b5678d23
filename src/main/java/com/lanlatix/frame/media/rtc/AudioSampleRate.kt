/*
 * An audio sample rate, paired with its frequency in hertz.
 */
package com.lanlatix.frame.media.rtc

enum class AudioSampleRate(val hz: Int) {
    SAMPLE_RATE_16000(16000),
}
