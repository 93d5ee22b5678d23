/*
 * Sorts medals into activity (code 9) or other; every code except 9, including 0 and unknown
 * values, maps to OTHER.
 */
package com.lanlatix.weparty.module.medal.data

enum class MedalType(val type: Int) {
    OTHER(0),  // 非活动勋章
    ACTIVITY(9); // 活动勋章
    companion object {
        private val typeMap: Map<Int, MedalType> = entries.associateBy { it.type }

        @JvmStatic
        fun getMedalTypeBy(type: Int): MedalType {
            return typeMap[type] ?: OTHER
        }
    }
}
