package com.lanlatix.weparty.operation.brironix.manager

import app.gift.wish.SendBriroNixRes
import app.network.response.BaseResponse
import app.room.listener2.RoomStateListener
import com.lanlatix.weparty.module.operation.brironix.data.UserBriroNixInfo
import platform.Result2

/** The gift wishes: a user's wish (cached), setting one's own, sending a wished gift, and wish-status listeners. */
interface BriroNixService {
    suspend fun getUserBriroNixInfo(uid: Long, useCache: Boolean): Result2<UserBriroNixInfo>

    suspend fun submitBriroNix(receiver: Long, roomId: Long, giftId: Long): Result2<BaseResponse<SendBriroNixRes>>

    suspend fun queryBriroNixStatus(giftIds: List<Long>, roomId: Long): Result2<BaseResponse<Any>>

    fun refreshUserBriroNixInfo(uid: Long)

    fun addBriroNixListener(listener: RoomStateListener)

    fun removeBriroNixListener(listener: RoomStateListener)
}
