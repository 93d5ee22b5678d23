/*
 * Converts a server gift notice into a client SendGiftNotify and passes it to one listener,
 * building a fresh notice on every call.
 */
package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.module.gift.data.GiftInfo
import giftlistener.GiftEventListener
import app.gift.notify.SendGiftNotify
import app.gift.notify.ServerSendGiftNotify

internal class CompensateSendGiftComboNotifyCallback(
    private val giftInfo: GiftInfo?,
    private val sendGiftNotify: ServerSendGiftNotify,
    private val combo: Int
) : (GiftEventListener) -> Unit {
    override fun invoke(listener: GiftEventListener) {
        // A null giftInfo produces a null notice, so the listener is skipped.
        val notify = giftInfo?.let {
            // The combo is multiplied by count, so combo 3 with count 5 gives 15. Both timestamps
            // use the local clock and flashId is fixed at 0.
            SendGiftNotify(
                roomId = sendGiftNotify.roomId,
                fromUid = sendGiftNotify.fromUid,
                toUidSet = sendGiftNotify.toUidList.toSet(),
                gitInfo = it,
                count = sendGiftNotify.count,
                ts = System.currentTimeMillis(),
                flashId = 0L,
                receiveNotifyTime = System.currentTimeMillis(),
                notifyUserInfo = sendGiftNotify.notifyUserInfo,
                combo = combo * sendGiftNotify.count,
                comboFlag = sendGiftNotify.comboFlag
            )
        }
        if (notify != null) {
            listener.onSendGift(notify)
        }
    }
}
