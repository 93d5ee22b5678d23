package com.lanlatix.weparty.room.data

/** Where the user's request to take a mic seat stands: none made, or waiting for the owner. */
enum class ApplyOnMicStatus {
    NONE,
    APPLYING
}
