package com.lanlatix.weparty.module.level.data

/** A user's level in the lucky games, as the server's game level info gives it. */
enum class LuckyGameLevel(val value: Int) {
    LEVEL_0(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
    LEVEL_4(4)
}
