package com.lanlatix.weparty.module.music.data

/** The order in which the music player moves through the list. */
enum class MusicPlayMode {
    ORDER,
    RANDOM,
    CYCLE
}

/** Why the music stopped. */
enum class StopMusicReason {
    INITIATIVE,
    ROOM_LEAVED,
    RTC_CHANGED
}
