/*
 * Removes several gifts, then publishes the list and notifies observers once, and only if
 * something was removed.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.module.gift.data.GiftInfo

internal fun GiftManager.removeGifts(giftList: List<GiftInfo>) {
    var hasRemove = false
    for (gift in giftList) {
        // removeGift comes first so it still runs for every gift after one has already succeeded.
        hasRemove = removeGift(gift) || hasRemove
    }
    if (hasRemove) {
        publishGifts(getGiftList())
        notifyGiftsChanged(getGiftSnapshot())
    }
}
