package com.lanlatix.weparty.eldevia.data

/** A player's grade in a finished mic-grab game, from the level the result gives. */
enum class EldeViaResultLevel(val level: Int) {
    C(0),
    B(1),
    A(2),
    S(3);

    companion object {
        /** Levels below C count as C and above S as S. */
        @JvmStatic
        fun fromLevel(level: Int): EldeViaResultLevel = values().lastOrNull { level >= it.level } ?: C
    }
}
