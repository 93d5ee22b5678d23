/*
 * The audio profile a voice service can be set to: one value.
 */
package com.lanlatix.frame.media

enum class AudioProfile {
    DEFAULT,
}
