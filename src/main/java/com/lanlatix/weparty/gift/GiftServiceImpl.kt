package com.lanlatix.weparty.gift

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.weparty.gift.viewmodel.GiftViewModel
import app.gift.notify.GetUserGiftWallRes
import app.network.response.BaseResponse
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.weparty.gift.manager.GiftManager
import com.lanlatix.weparty.gift.manager.giftManager
import com.lanlatix.weparty.gift.manager.removeGifts
import com.lanlatix.weparty.module.gift.IGiftService
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.module.gift.data.GiftPageType
import com.lanlatix.weparty.module.room.data.RoomLimitTimeGiftData
import platform.ApiResult
import viewmodel.IGiftViewModel

/**
 * The gift module's service ([com.lanlatix.weparty.module.gift.GiftModule] loads it by name): the
 * gift list, gift lookups, a user's gift wall and each room's time-limited gifts, all through
 * [giftManager]. The gift panel's view model (GiftViewModel) is not in the build yet, so the
 * observe calls have none to give.
 */
class GiftServiceImpl : IGiftService {

    private val manager get() = giftManager as GiftManager

    private var giftEnabled = true

    override fun getService(): IGiftService = this

    override fun getGifts(refresh: Boolean, type: GiftPageType?) {
        if (refresh) giftManager.refreshGiftList() else giftManager.updateTabState(true, type)
    }

    override suspend fun fetchGiftInfo(giftId: Long): ApiResult<GiftInfo> = when (val result = giftManager.getGiftInfo(giftId)) {
        is ApiResult.Success -> result.value?.let { ApiResult.Success(it) } ?: ApiResult.Failure(CommonDataNullError())
        is ApiResult.Failure -> result
    }

    override fun clearGiftCache() = giftManager.clearCache()

    override fun removeGift(giftId: Long) {
        manager.giftMap[giftId]?.let { manager.removeGifts(listOf(it)) }
    }

    override fun observeGiftState(owner: ViewModelStoreOwner): IGiftViewModel? = ViewModelProvider(owner).get(GiftViewModel::class.java)

    override fun getLimitTimeGifts(giftId: Long): List<RoomLimitTimeGiftData>? = giftManager.getRoomLimitTimeGifts(giftId)

    override fun updateLimitTimeGifts(giftId: Long, gifts: List<RoomLimitTimeGiftData>) = giftManager.setRoomLimitTimeGifts(giftId, gifts)

    override suspend fun fetchGiftsByIds(giftIds: Set<Long>): ApiResult<out List<GiftInfo>> = when (val result = giftManager.getGiftsByIds(giftIds)) {
        is ApiResult.Success -> ApiResult.Success(result.value.orEmpty())
        is ApiResult.Failure -> result
    }

    override fun reset() = giftManager.clearCache()

    override fun observeGiftList(owner: ViewModelStoreOwner): IGiftViewModel? = observeGiftState(owner)

    /** The gift wall of the user [giftId] names: each gift that user received and how many. */
    override suspend fun fetchGiftWall(giftId: Long): ApiResult<out BaseResponse<GetUserGiftWallRes>> = manager.giftHttpService.pullGiftWall(giftId)

    override fun setGiftEnabled(enabled: Boolean) {
        giftEnabled = enabled
    }

    override fun isGiftEnabled(): Boolean = giftEnabled
}
