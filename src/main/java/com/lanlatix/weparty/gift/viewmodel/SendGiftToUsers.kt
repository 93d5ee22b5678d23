/*
 * Sends a gift to a set of users in one batch request and logs the call. It then posts a new
 * SendGiftParam holding the inputs, an optional combo flag and the API result to the send
 * LiveData. It posts on both success and failure, so observers must check res.
 */
package com.lanlatix.weparty.gift.viewmodel

import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.gift.manager.giftManager
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.room.RoomModule
import app.gift.notify.SendGiftParam
import requestid.RequestIdGenerator
import app.network.response.BaseResponse
import com.lanlatix.weparty.couple.data.CoupleGiftInfo
import platform.ApiResult

internal suspend fun GiftViewModel.sendGiftToUsers(
    gift: GiftInfo?,
    toUidSet: Set<Long>,
    count: Int,
    fromScene: Int,
    needSendGiftBroadcast: Boolean
) {
    // A null gift makes canCombo() == true false, so only a combo-capable gift gets a fresh
    // request id.
    val requestId: String? = if (gift?.canCombo() == true) {
        RequestIdGenerator.nextRequestId()
    } else {
        null
    }
    // The request id is not passed to sendBatchGift; it only reaches observers as comboFlag.
    val result = giftManager.sendBatchGift(toUidSet, gift, count, fromScene, needSendGiftBroadcast)
    AppLogger.logResult(
        "tag_gift_send",
        "sendGift, roomId:${RoomModule.getRoomId()?.toLongOrNull()}, toUidSet:$toUidSet, gift:$gift, count:$count, fromScene:$fromScene",
        result
    )
    setLiveData(
        getSendParam(),
        SendGiftParam(
            toUidSet = toUidSet,
            gift = gift,
            count = count,
            fromScene = fromScene,
            comboFlag = requestId,
            needSendGiftBroadcast = needSendGiftBroadcast,
            res = result as ApiResult<BaseResponse<CoupleGiftInfo>>
        )
    )
}
