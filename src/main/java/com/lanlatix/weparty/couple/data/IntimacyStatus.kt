package com.lanlatix.weparty.couple.data

/** The state of an intimacy relation, by the value the server sends. */
enum class IntimacyStatus(val status: Int) {
    UnConfirm(0),
    Confirmed(1)
}
