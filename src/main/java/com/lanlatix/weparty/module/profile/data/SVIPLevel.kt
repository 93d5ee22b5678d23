package com.lanlatix.weparty.module.profile.data

enum class SVIPLevel(val type: Int) {
    ZERO(0),
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5);

    companion object {
        /**
         * Unknown types fall back to ZERO, so fromType(9) and fromType(-1) both give ZERO.
         */
        fun fromType(type: Int): SVIPLevel {
            return values().firstOrNull { it.type == type } ?: ZERO
        }

        // True when the given level (null counts as ZERO) reaches this level
        fun SVIPLevel.isReachedBy(level: Int?): Boolean = (level ?: ZERO.type) >= this.type
    }
}
