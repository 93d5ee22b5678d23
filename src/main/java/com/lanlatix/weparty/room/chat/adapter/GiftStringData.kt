/*
 * Immutable holder of three display strings for a gift: an icon string, an icon URL and a count
 * string.
 */
package com.lanlatix.weparty.room.chat.adapter

data class GiftStringData(
    val giftIconString :String,
    val iconUrl :String,
    val giftCountString :String
)
