/*
 * Wraps a couple's user info and a timestamp as a list item with a fixed type string, using the
 * rank as its item id.
 */
package com.lanlatix.weparty.couple.view

import com.lanlatix.weparty.couple.data.CoupleUserInfo
import app.selectable.TypedItem

class CoupleOnlineNotify(private val rank: Int, val coupleUserInfo: CoupleUserInfo, val timestamp: Long) : TypedItem {
    override val type: String
        get() = "couple_online_notify"

    override val itemId: Int
        get() = rank
}
