/*
 * Maps couple and friend relation types to integer codes; fromType returns null for unknown codes.
 */
package com.lanlatix.weparty.couple.data

enum class CoupleType(val type: Int) {
    Couple(1),             //情侣
    Friend(2);             //朋友

    companion object {
        fun fromType(value: Int) = values().firstOrNull { it.type == value }
    }
}
