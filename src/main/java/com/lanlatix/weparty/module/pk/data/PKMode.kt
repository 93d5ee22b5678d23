package com.lanlatix.weparty.module.pk.data

/** The kinds of room PK; the mic seats split into two teams. */
enum class PKMode {
    TEAM
}
