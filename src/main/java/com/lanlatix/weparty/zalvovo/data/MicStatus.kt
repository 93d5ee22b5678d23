package com.lanlatix.weparty.zalvovo.data

/** A mic seat's voice as a game shows it: speaking, silent, or with its mic closed. */
enum class MicStatus(val status: Int) {
    NORMAL(0),
    SPEAKING(1),
    CLOSE(2)
}
