package com.lanlatix.weparty.couple.view

import com.lanlatix.weparty.couple.data.CoupleUserInfo
import app.selectable.TypedItem

/**
 * The item id is the rank, so two notifies with the same rank share an id.
 */
class CoupleOnlineNotify(private val rank: Int, val coupleUserInfo: CoupleUserInfo, val timestamp: Long) : TypedItem {
    override fun getType(): String {
        return "couple_online_notify"
    }

    override fun getItemId(): Int {
        return rank
    }
}
