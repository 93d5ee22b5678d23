package com.lanlatix.weparty.operation.brironix.manager

import app.gift.wish.SendBriroNixRes
import app.network.response.BaseResponse
import app.room.listener2.RoomStateListener
import com.lanlatix.weparty.module.operation.brironix.data.UserBriroNixInfo
import platform.ApiResult

/** The gift wishes: a user's wish (cached), setting one's own, sending a wished gift, and wish-status listeners. */
interface BriroNixService {
    suspend fun getUserBriroNixInfo(uid: Long, useCache: Boolean): ApiResult<UserBriroNixInfo>

    suspend fun submitBriroNix(receiver: Long, roomId: Long, giftId: Long): ApiResult<BaseResponse<SendBriroNixRes>>

    suspend fun queryBriroNixStatus(giftIds: List<Long>, roomId: Long): ApiResult<BaseResponse<Any>>

    fun refreshUserBriroNixInfo(uid: Long)

    fun addBriroNixListener(listener: RoomStateListener)

    fun removeBriroNixListener(listener: RoomStateListener)
}
