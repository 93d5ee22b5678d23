/*
 * Declares the gift data and gift action contract: looking up gift definitions, sending single or
 * batch gifts, unlocking and saving custom gifts, and downloading effect resources. Most network
 * calls are suspend functions wrapped in ApiResult, so callers run them in a coroutine and check
 * the result before using the value. The plain functions (tab state, board visibility, room
 * limit-time gift list, cache clearing, room change, send check) are synchronous. As a
 * BaseRepository it is typed on GiftEventListener.
 */
package com.lanlatix.weparty.gift.manager

import app.gift.notify.SendGiftParam

import platform.ApiResult

import giftlistener.GiftEventListener

import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.frame.BaseRepository
import com.lanlatix.weparty.couple.data.CoupleGiftInfo
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.module.gift.data.UpgradeableGiftGroupInfo
import com.lanlatix.weparty.module.gift.data.VideoSize
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData

import app.network.response.BaseResponse

interface GiftRepository : BaseRepository<GiftEventListener> {
    suspend fun getGiftsByIds(giftIds: Set<Long>): ApiResult<List<GiftInfo>?>
    suspend fun getUpgradeableGroup(group: Int): ApiResult<UpgradeableGiftGroupInfo?>
    /**
     * Takes a prepared SendGiftParam and returns a couple-gift payload, unlike the overload below,
     * which takes raw ids and returns an untyped body.
     */
    suspend fun sendGift(sendGiftParam: SendGiftParam): ApiResult<BaseResponse<CoupleGiftInfo>?>
    fun updateTabState(selected: Boolean,type:GiftPageType?)
    fun refreshGiftList()
    suspend fun getGiftInfo(id: Long): ApiResult<GiftInfo?>
    /**
     * Paired with getRoomLimitTimeGifts, which reads by the same room id and may return null.
     */
    fun setRoomLimitTimeGifts(roomId: Long, giftDataList: List<RoomLimitTimeGiftData>)
    fun getRoomLimitTimeGifts(roomId: Long): List<RoomLimitTimeGiftData>?
    suspend fun unlockGift(
        roomId: Long,
        giftId: Long,
    ): ApiResult<BaseResponse<Any>?>

    /** Saves the user's custom gift: its effect type, its cover and effect URLs and the gift it changes (null for a new one). */
    suspend fun saveCustomGift(animType: Int, iconUrl: String?, resourceUrl: String?, giftId: Long?): ApiResult<Any>

    suspend fun sendGift(
        giftNum: Int,
        giftId: String?,
        roomId: String?,
        toUid: Long?,
    ): ApiResult<BaseResponse<Any>?>

    /**
     * Unlike most calls here, this returns a plain VideoSize rather than a ApiResult, so callers get
     * no error wrapper.
     */
    suspend fun getVideoSize(videoUri: String, defaultWidth: Int, defaultHeight: Int): VideoSize

    suspend fun fetchRoomConfig(roomId: Long): ApiResult<BaseResponse<Any>?>

    /**
     * Sends one gift to the set of recipient ids, with the combo count and combo flag passed
     * alongside giftNum.
     */
    suspend fun sendBatchGift(
        ids: Set<Long>,
        giftInfo: GiftInfo?,
        giftNum: Int,
        comboGiftCount: Int,
        comboGiftEnable: Boolean
    ): ApiResult<BaseResponse<CoupleGiftInfo>?>

    fun setBoardVisible(visible: Boolean)

    fun clearCache()

    fun onRoomChanged(roomId: Long)
    /**
     * A synchronous check on the selected id, room and gift, callable before any send call.
     */
    fun canSendGift(selectId: Long?, roomId: Long, giftInfo: GiftInfo?): Boolean
    suspend fun downloadGiftEffect(gift: GiftInfo, priority: TaskPriority): ApiResult<EffectSaveResource>
}
