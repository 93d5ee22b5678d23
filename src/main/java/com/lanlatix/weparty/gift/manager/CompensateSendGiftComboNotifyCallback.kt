package com.lanlatix.weparty.gift.manager

import com.lanlatix.weparty.module.gift.data.GiftInfo
import giftlistener.GiftEventListener
import app.gift.notify.SendGiftNotify
import app.gift.notify.ServerSendGiftNotify

/**
 * Rebuilds a client notify from the server one for each listener; with no giftInfo, no listener is
 * called.
 */
internal class CompensateSendGiftComboNotifyCallback(
    private val giftInfo: GiftInfo?,
    private val sendGiftNotify: ServerSendGiftNotify,
    private val combo: Int
) : (GiftEventListener) -> Unit {
    override fun invoke(listener: GiftEventListener) {
        val notify = giftInfo?.let {
            // comboNum is combo times giftCount, e.g. combo 3 with 5 gifts gives 15; startTime
            // stays 0.
            SendGiftNotify(
                roomId = sendGiftNotify.roomId,
                sender = sendGiftNotify.sender,
                receivers = sendGiftNotify.receivers.toList(),
                giftInfo = it,
                giftCount = sendGiftNotify.giftCount,
                createTime = System.currentTimeMillis(),
                startTime = 0L,
                receiveTime = System.currentTimeMillis(),
                notifyUserInfo = sendGiftNotify.notifyUserInfo,
                comboNum = combo * sendGiftNotify.giftCount,
                comboUid = sendGiftNotify.comboUid
            )
        }
        if (notify != null) {
            listener.onSendGift(notify)
        }
    }
}
