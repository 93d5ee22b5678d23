package com.lanlatix.weparty.module.rank.resource

enum class Top(val value: Int) {
    TOP1(1),
    TOP2(2),
    TOP3(3),
    TOP4(4),
    TOP5(5);

    companion object {
        private val topMap = entries.associateBy { it.value }

        fun fromValue(value: Int): Top {
            // Unknown values fall back to TOP1 instead of throwing.
            return topMap[value] ?: TOP1
        }

        /** The place of a rank, or null for a rank outside the top five. */
        fun fromRank(rank: Int): Top? = topMap[rank]
    }
}
