/*
 * Sends one gift from a prepared SendGiftParam through giftManager and logs the result. It then
 * writes the result onto that same param and posts it to the view model's send LiveData for
 * observers.
 */
package com.lanlatix.weparty.gift.viewmodel

import com.lanlatix.frame.log.AppLogger
import com.lanlatix.weparty.gift.manager.giftManager
import com.lanlatix.weparty.module.room.RoomModule
import app.gift.notify.SendGiftParam
import platform.ApiResult
import app.network.response.BaseResponse
import com.lanlatix.weparty.couple.data.CoupleGiftInfo

internal suspend fun GiftViewModel.sendGiftByParam(param: SendGiftParam) {
    val result = giftManager.sendGift(param)
    AppLogger.logResult("tag_gift_send", "sendGift, roomId:${RoomModule.getRoomId()?.toLongOrNull()}, param: $param", result)
    // Observers read the outcome from param.res, so it must be set before posting.
    param.res = result as ApiResult<BaseResponse<CoupleGiftInfo>>

    if (result is ApiResult.Success) {
        setLiveData(getSendParam(), param)
    } else if (result is ApiResult.Failure) {
        // On failure the gift is attached to the error so observers know which gift failed; a
        // result that is neither Success nor Failure posts nothing.
        result.error.data = param.gift
        setLiveData(getSendParam(), param)
    }
}
