/*
 * An audio channel layout, paired with how many channels it has.
 */
package com.lanlatix.frame.media.rtc

enum class AudioChannel(val count: Int) {
    MONO(1),
}
