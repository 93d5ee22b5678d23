package com.lanlatix.weparty.room.gift.widget

import android.view.View
import com.lanlatix.weparty.module.gift.data.GiftInfo

/** Where a gift's icon flies in a room: from its source (the effect view) to the receivers' seat views. */
interface IGiftTargetProvider {
    fun getSourceLocation(): IntArray

    fun getSourceCenter(): IntArray

    /** Each receiver's seat index and view. */
    fun getTargetViews(toUidSet: Set<Long>): Set<Pair<Int, View>>

    fun getTargetView(uid: Long): Pair<Int, View>

    /** The icon reached the seat [index]. */
    fun onGiftArrived(index: Int, giftInfo: GiftInfo)
}
