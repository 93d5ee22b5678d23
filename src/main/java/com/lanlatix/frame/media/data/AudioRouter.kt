package com.lanlatix.frame.media.data

/** The device the call's sound comes out of. */
enum class AudioRouter {
    EARPIECE,
    SPEAKERPHONE,
}
