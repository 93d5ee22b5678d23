package com.lanlatix.weparty.module.room.data

/** The state of a mic seat's mic ([status] as the server sends it). */
enum class MicSeatStatus(val status: Int) {
    NORMAL(0),
    MUTE(1),
    LOCK(2)
}
