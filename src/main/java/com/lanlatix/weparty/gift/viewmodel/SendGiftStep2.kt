package com.lanlatix.weparty.gift.viewmodel

import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.gift.manager.giftManager
import com.lanlatix.weparty.module.room.RoomModule
import app.gift.notify.SendGiftParam
import platform.Result2

internal suspend fun GiftViewModel.sendGiftStep2(param: SendGiftParam) {
    val result = giftManager.loadPanel(param)
    AppLogger.logResult("tag_gift_send", "sendGift, roomId:${RoomModule.getRoomId()?.toLongOrNull()}, param: $param", result)
    // The result is stored on the param before it is posted, so observers read it from param.res.
    param.res = result

    if (result is Result2.Success) {
        setLiveData(this.sendParam, param)
    } else if (result is Result2.Failure) {
        // On failure, the gift info is attached to the error data. Any other kind of result posts
        // nothing.
        result.error.data = param.giftInfo
        setLiveData(this.sendParam, param)
    }
}
