package com.lanlatix.frame.effect.data

/** Whether an effect view plays its queue, holds it, or has stopped and takes no more effects. */
enum class PlayStatus {
    PLAY,
    PAUSE,
    STOP
}
