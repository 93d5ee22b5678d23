/*
 * Maps the numeric medal levels 1 to 5 onto grades C through SS. fromLevel returns null for any
 * other value, such as 0 or 6.
 */
package com.lanlatix.weparty.module.medal.data

enum class LevelTag(val level: Int, val desc: String) {
    C(1, "C"),
    B(2, "B"),
    A(3, "A"),
    S(4, "S"),
    SS(5, "SS");

    companion object {
        private val medalLevelMap = entries.associateBy { it.level }

        fun fromLevel(level: Int): LevelTag? {
            return medalLevelMap[level]
        }
    }
}
