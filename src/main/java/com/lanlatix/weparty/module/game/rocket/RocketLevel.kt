/*
 * Lists rocket levels one to five and maps an integer to its level.
 */
package com.lanlatix.weparty.module.game.rocket

enum class RocketLevel(val level: Int) {
    LEVE1(1),
    LEVE2(2),
    LEVE3(3),
    LEVE4(4),
    LEVE5(5),
    ;

    companion object {
        private val levelMap = entries.associateBy { it.level }

        /**
         * Unknown values, such as 0 or 6, fall back to LEVE1.
         */
        fun fromLevel(level: Int) = levelMap[level] ?: LEVE1
    }
}
