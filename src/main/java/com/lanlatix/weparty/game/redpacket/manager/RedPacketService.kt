/*
 * Declares the red-packet API that RedPacketManager implements. It covers suspend network calls, a
 * local JSON cache of RedPacketInfo, a config request answered through listener callbacks, and a
 * dialog-dismiss notification.
 */
package com.lanlatix.weparty.game.redpacket.manager

import com.lanlatix.frame.frame.IBaseFrame
import com.lanlatix.weparty.module.game.data.GrabDialogDismissResult
import com.lanlatix.weparty.module.room.data.RedPacketInfo
import room.redpacket.RedPacketListener
import app.redpacket.GetRedPacketGrabRecordRes
import app.redpacket.GetRedPacketHistoryRes
import app.redpacket.GetRoomRedPacketRes
import app.redpacket.GrabRedPacketRes
import app.redpacket.SendRedPacketRes
import app.network.response.BaseResponse
import platform.ApiResult

/**
 * Suspend calls return the network ApiResult wrapping a BaseResponse, and push events reach
 * listeners registered through IBaseFrame.
 */
interface RedPacketService : IBaseFrame<RedPacketListener> {

    suspend fun fetchRedPacket(roomId: Long): ApiResult<out BaseResponse<GetRoomRedPacketRes>>

    fun saveRedPacketInfo(info: RedPacketInfo?)

    /**
     * This returns a grab record response; the grab itself is fetchRedPacketByCode.
     */
    suspend fun grabRedPacket(roomId: Long, redPacketId: String): ApiResult<out BaseResponse<GetRedPacketGrabRecordRes>>

    suspend fun fetchRedPacketRecord(roomId: Long): ApiResult<out BaseResponse<GetRedPacketHistoryRes>>

    suspend fun fetchRedPacketByCode(code: String, roomId: Long): ApiResult<out BaseResponse<GrabRedPacketRes>>

    /**
     * Returns nothing; the config arrives through onRedPacketOpened.
     */
    fun requestRedPacketConfig()

    /**
     * This only forwards to listeners and makes no network call.
     */
    fun notifyGrabDialogDismissResult(redPacketId: String, result: GrabDialogDismissResult)

    fun getCachedRedPacketInfo(): RedPacketInfo?

    suspend fun fetchRedPacketHistory(roomId: Long, coinValue: Int, grabNum: Int): ApiResult<out BaseResponse<SendRedPacketRes>>
}
