/*
 * Declares the gift operations that GiftModule forwards and its empty implementation answers.
 * These cover list loading and caching, single and batch lookups, limited-time gift data keyed by
 * gift id, view-model observers, the gift wall, and an enabled flag.
 */
package com.lanlatix.weparty.module.gift

import viewmodel.IGiftViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.gift.notify.GetUserGiftWallRes
import app.network.response.BaseResponse
import com.lanlatix.frame.aab.BaseService
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData
import platform.ApiResult

interface IGiftService : BaseService<IGiftService> {
    /**
     * 获取礼物列表
     * */
    fun getGifts(refresh: Boolean, type: GiftPageType? = null)

    /**
     * 获取礼物
     */
    suspend fun fetchGiftInfo(giftId: Long): ApiResult<GiftInfo>

    /**
     * 清除礼物缓存
     */
    fun clearGiftCache()

    fun removeGift(giftId: Long)

    /**
     * The result is nullable, and GiftModule's empty service returns null here, so callers must
     * handle a missing view model.
     */
    fun observeGiftState(owner: ViewModelStoreOwner): IGiftViewModel?

    fun getLimitTimeGifts(giftId: Long): List<RoomLimitTimeGiftData>?

    fun updateLimitTimeGifts(giftId: Long, gifts: List<RoomLimitTimeGiftData>)

    /**
     * Taking a Set means duplicate ids collapse before the call: passing 5, 5, 7 sends {5, 7}.
     */
    suspend fun fetchGiftsByIds(giftIds: Set<Long>): ApiResult<out List<GiftInfo>>

    fun reset()

    fun observeGiftList(owner: ViewModelStoreOwner): IGiftViewModel?

    suspend fun fetchGiftWall(giftId: Long): ApiResult<out BaseResponse<GetUserGiftWallRes>>

    /**
     * setGiftEnabled and isGiftEnabled form a pair, but the empty service ignores the setter and
     * always reports false.
     */
    fun setGiftEnabled(enabled: Boolean)

    fun isGiftEnabled(): Boolean

}
